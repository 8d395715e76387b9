/*
 * Stand-in for myTarget's com.my.target.ads.InterstitialAd: a load fills the slot; a show of a loaded ad runs
 * display, then video completed and dismiss, once per load.
 */
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.StandIn;
import com.my.target.common.models.IAdLoadingError;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError error, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onFailedToShow(InterstitialAd ad);
    }

    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded = false;

    /**
     * The context is ignored here, unlike the SDK's ad.
     */
    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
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
     * Here every show reports video completed and dismisses itself after a fixed delay, while in
     * the SDK the user closes the ad.
     */
    public void show() {
        if (!loaded) {
            StandIn.post(() -> { if (listener != null) listener.onFailedToShow(this); });
            return;
        }
        loaded = false;
        StandIn.post(() -> { if (listener != null) listener.onDisplay(this); });
        StandIn.postLater(() -> { if (listener != null) listener.onVideoCompleted(this); });
        StandIn.postLater(() -> { if (listener != null) listener.onDismiss(this); });
    }
}
