/*
 * Stand-in for Bigo's sg.bigo.ads.api.RewardVideoAd: a show runs impression and opened, then at the video's end rewarded and closed, once per
 * ad.
 */
package sg.bigo.ads.api;

import android.app.Activity;

import sg.bigo.ads.StandIn;

public class RewardVideoAd implements Ad {
    private RewardAdInteractionListener listener;
    private boolean shown = false;

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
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
        StandIn.postLater(() -> { if (listener != null) listener.onAdRewarded(); });
        StandIn.postLater(() -> { if (listener != null) listener.onAdClosed(); });
    }
}
