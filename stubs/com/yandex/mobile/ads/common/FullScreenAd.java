/*
 * Stand-in internals of the Yandex Mobile Ads SDK (an ad service), shared by the full-screen ads: show runs the
 * callbacks on the main looper in order (shown, the impression with MobileAds.impressionRevenue, the reward where
 * rewarded, dismissed), each to the event listener set at that time.
 */
package com.yandex.mobile.ads.common;

import android.app.Activity;

public abstract class FullScreenAd<E> {
    private E eventListener;

    public void setAdEventListener(E eventListener) {
        this.eventListener = eventListener;
    }

    public void show(Activity activity) {
        MobileAds.runOnMain(() -> {
            if (eventListener != null) onShown(eventListener, new ImpressionData(MobileAds.impressionRevenue));
            if (eventListener != null) onRewarded(eventListener);
            if (eventListener != null) onDismissed(eventListener);
        });
    }

    protected abstract void onShown(E listener, ImpressionData impressionData);

    protected void onRewarded(E listener) {
    }

    protected abstract void onDismissed(E listener);
}
