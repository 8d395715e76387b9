/*
 * Stand-in for the Yandex Mobile Ads SDK's banner view (an ad service). A load reports, on the main looper, loaded
 * and then the impression with MobileAds.impressionRevenue, or the no-fill error when MobileAds.noFillNextLoad is set,
 * to the listener set at that time; a destroyed view reports nothing.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean noFill = MobileAds.takeNoFill();
        MobileAds.runOnMain(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (noFill) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "No ad to show"));
                return;
            }
            listener.onAdLoaded();
            if (listener != null) listener.onImpression(new ImpressionData(MobileAds.impressionRevenue));
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
