/* Stand-in for the Yandex Mobile Ads SDK's rewarded load callbacks (an ad service). */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd rewardedAd);

    void onAdFailedToLoad(AdRequestError adRequestError);
}
