/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (an ad service): load delivers the ad on the main
 * looper (or no fill when the stand-in's noFill is set); show runs, on the main looper, shown, the paid
 * event and dismissed, and a second show of the same ad fails to show.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown = false;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        final boolean fail = AdsStandIn.takeNoFill();
        AdsStandIn.post(() -> {
            if (fail) loadCallback.onAdFailedToLoad(AdsStandIn.noFillError());
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback failed = callback;
        if (shown) {
            AdsStandIn.post(() -> failed.onAdFailedToShowFullScreenContent(new AdError(1, "Ad already shown", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
        AdsStandIn.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (paidListener != null) paidListener.onPaidEvent(AdsStandIn.paidValue());
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
