/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd (an ad service): load delivers the ad on the main looper
 * (or no fill when the stand-in's noFill is set); show runs, on the main looper, shown, the paid event,
 * the reward and dismissed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        final boolean fail = AdsStandIn.takeNoFill();
        AdsStandIn.post(() -> {
            if (fail) loadCallback.onAdFailedToLoad(AdsStandIn.noFillError());
            else loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdsStandIn.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (paidListener != null) paidListener.onPaidEvent(AdsStandIn.paidValue());
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
