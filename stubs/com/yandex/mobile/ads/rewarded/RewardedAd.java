/* Stand-in for the Yandex Mobile Ads SDK's rewarded ad (an ad service); see common.FullScreenAd. */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullScreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

public final class RewardedAd extends FullScreenAd<RewardedAdEventListener> {
    @Override
    protected void onShown(RewardedAdEventListener listener, ImpressionData impressionData) {
        listener.onAdShown();
        listener.onAdImpression(impressionData);
    }

    @Override
    protected void onRewarded(RewardedAdEventListener listener) {
        listener.onRewarded(new Reward());
    }

    @Override
    protected void onDismissed(RewardedAdEventListener listener) {
        listener.onAdDismissed();
    }
}
