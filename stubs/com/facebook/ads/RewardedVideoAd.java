/*
 * Stand-in for Meta Audience Network's RewardedVideoAd (an ad service): a load delivers the ad on the main looper, or fails
 * (no fill) when it has no bid or failNextLoad is set; a show runs impression, completed (the reward) and closed in
 * order; destroy drops the callbacks still to come.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    /** Setting: the next load of any rewarded video fails with no fill. */
    public static volatile boolean failNextLoad = false;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        final boolean fail = failNextLoad || config.bid == null || config.bid.isEmpty();
        failNextLoad = false;
        main.post(() -> {
            if (fail) {
                listener.onError(this, new AdError("No fill for bid: " + placementId));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        loaded = false;
    }

    public class LoadConfigBuilder {
        private RewardedVideoAdListener listener;
        private String bid;

        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }

    public static class LoadConfig {
        final RewardedVideoAdListener listener;
        final String bid;

        LoadConfig(RewardedVideoAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }
}
