/*
 * Stand-in for myTarget's com.my.target.ads.RewardedAd: a load fills the slot; a show of a loaded ad runs display,
 * then reward and dismiss, once per load.
 */
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.StandIn;
import com.my.target.common.models.IAdLoadingError;

public class RewardedAd {
    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(IAdLoadingError error, RewardedAd ad);

        void onClick(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);

        void onFailedToShow(RewardedAd ad);
    }

    private final int slotId;
    private RewardedAdListener listener;
    private boolean loaded = false;

    /**
     * The context is ignored here, unlike the SDK's ad.
     */
    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        IAdLoadingError error = slotId == 0 ? () -> "No slot id" : StandIn.takeNoFill();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onNoAd(error, this);
            } else {
                loaded = true;
                listener.onLoad(this);
            }
        });
    }

    /**
     * Here every show grants a reward and dismisses itself after a fixed delay, while in the SDK
     * the user closes the ad.
     */
    public void show() {
        if (!loaded) {
            StandIn.post(() -> { if (listener != null) listener.onFailedToShow(this); });
            return;
        }
        loaded = false;
        StandIn.post(() -> { if (listener != null) listener.onDisplay(this); });
        StandIn.postLater(() -> { if (listener != null) listener.onReward(new Reward(), this); });
        StandIn.postLater(() -> { if (listener != null) listener.onDismiss(this); });
    }
}
