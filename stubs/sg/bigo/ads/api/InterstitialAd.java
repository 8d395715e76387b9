/* Stand-in for Bigo's sg.bigo.ads.api.InterstitialAd: a show runs impression and opened, then closed, once per ad. */
package sg.bigo.ads.api;

import android.app.Activity;

import sg.bigo.ads.StandIn;

public class InterstitialAd implements Ad {
    private AdInteractionListener listener;
    private boolean shown = false;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            StandIn.post(() -> { if (listener != null) listener.onAdError(new AdError("Ad already shown")); });
            return;
        }
        shown = true;
        StandIn.post(() -> { if (listener != null) listener.onAdImpression(); });
        StandIn.post(() -> { if (listener != null) listener.onAdOpened(); });
        // The ad closes by itself after SHOW_MILLIS, whereas a real interstitial stays open until
        // the user closes it.
        StandIn.postLater(() -> { if (listener != null) listener.onAdClosed(); });
    }
}
