/* Stand-in for the Yandex Mobile Ads SDK's rewarded loader (an ad service); see common.AdLoader. */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class RewardedAdLoader extends AdLoader<RewardedAdLoadListener> {
    public RewardedAdLoader(Context context) {
        super(context);
    }

    public void loadAd(AdRequestConfiguration configuration) {
        load(adUnitId(configuration));
    }

    /**
     * Ignores adUnitId and gives an empty ad, unlike the SDK's, which its server fills.
     */
    @Override
    protected void onLoaded(RewardedAdLoadListener listener, String adUnitId) {
        listener.onAdLoaded(new RewardedAd());
    }

    @Override
    protected void onFailed(RewardedAdLoadListener listener, AdRequestError error) {
        listener.onAdFailedToLoad(error);
    }
}
