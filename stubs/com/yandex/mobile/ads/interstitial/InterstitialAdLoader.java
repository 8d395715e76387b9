/* Stand-in for the Yandex Mobile Ads SDK's interstitial loader (an ad service); see common.AdLoader. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Ignores adUnitId and gives an empty ad; the SDK's ad holds its server's answer.
 */
public final class InterstitialAdLoader extends AdLoader<InterstitialAdLoadListener> {
    public InterstitialAdLoader(Context context) {
        super(context);
    }

    public void loadAd(AdRequestConfiguration configuration) {
        load(adUnitId(configuration));
    }

    @Override
    protected void onLoaded(InterstitialAdLoadListener listener, String adUnitId) {
        listener.onAdLoaded(new InterstitialAd());
    }

    @Override
    protected void onFailed(InterstitialAdLoadListener listener, AdRequestError error) {
        listener.onAdFailedToLoad(error);
    }
}
