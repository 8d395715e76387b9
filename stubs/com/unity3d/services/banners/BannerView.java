/* Stand-in for Unity Ads' banner view (com.unity3d.services.banners.BannerView): a load fills its placement. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }

    private final String placementId;
    private IListener listener;
    private boolean destroyed = false;

    /**
     * The size is ignored here, unlike the SDK's banner.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Loads add no ad content to the view here, while the SDK's banner shows it inside the view.
     */
    public void load() {
        boolean noFill = UnityAds.takeNoFill();
        UnityAds.post(() -> {
            if (listener == null || destroyed) return;
            if (noFill) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId));
            else listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
