/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView (an ad service): loadAd delivers onAdLoaded, the
 * impression and the paid event on the main looper, or a no-fill failure when the stand-in's noFill is set.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean destroyed;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = AdsStandIn.takeNoFill();
        AdsStandIn.post(() -> {
            if (destroyed) return;
            if (fail) {
                if (adListener != null) adListener.onAdFailedToLoad(AdsStandIn.noFillError());
                return;
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paidListener != null) paidListener.onPaidEvent(AdsStandIn.paidValue());
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        destroyed = true;
    }
}
