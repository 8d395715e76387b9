/*
 * Stand-in internals of the Yandex Mobile Ads SDK (an ad service), shared by the four ad loaders: a load delivers its
 * ad, or the no-fill error when MobileAds.noFillNextLoad is set, on the main looper to the listener set at that
 * time; a loader whose listener was taken away (setAdLoadListener(null)) delivers nothing.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

public abstract class AdLoader<L> {
    private L listener;

    protected AdLoader(Context context) {
    }

    public void setAdLoadListener(L listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request, L listener) {
        setAdLoadListener(listener);
        load(request.adUnitId);
    }

    protected void load(final String adUnitId) {
        final boolean noFill = MobileAds.takeNoFill();
        MobileAds.runOnMain(() -> {
            L l = listener;
            if (l == null) {
                return;
            }
            if (noFill) {
                onFailed(l, new AdRequestError(AdRequestError.NO_FILL, "No ad to show"));
            } else {
                onLoaded(l, adUnitId);
            }
        });
    }

    protected static String adUnitId(AdRequestConfiguration configuration) {
        return configuration.adUnitId;
    }

    protected abstract void onLoaded(L listener, String adUnitId);

    protected abstract void onFailed(L listener, AdRequestError error);
}
