/* Stand-in for Bigo's banner view (sg.bigo.ads.ad.banner.BigoAdView): a load fills it in the size asked for. */
package sg.bigo.ads.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import sg.bigo.ads.StandIn;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAdRequest;

public class BigoAdView extends FrameLayout implements Ad {
    @SuppressWarnings("rawtypes")
    private AdLoadListener listener;
    private int widthInDP = 0;
    private int heightInDP = 0;
    private boolean destroyed = false;

    public BigoAdView(Context context) {
        super(context);
    }

    @SuppressWarnings("rawtypes")
    public void setAdLoadListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void loadAd(BannerAdRequest request) {
        boolean noFill = StandIn.takeNoFill();
        StandIn.post(() -> {
            if (listener == null || destroyed) return;
            if (noFill) {
                listener.onError(new AdError("No fill"));
                return;
            }
            // Only the request's size is recorded and no ad content is added to the view, whereas
            // Bigo's real banner renders the fetched creative.
            widthInDP = request.getWidthInDP();
            heightInDP = request.getHeightInDP();
            listener.onAdLoaded(this);
        });
    }

    public int getWidthInDP() {
        return widthInDP;
    }

    public int getHeightInDP() {
        return heightInDP;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
