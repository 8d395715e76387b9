/* Stand-in for the Yandex Mobile Ads SDK's interstitial ad (an ad service); see common.FullScreenAd. */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullScreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

public final class InterstitialAd extends FullScreenAd<InterstitialAdEventListener> {
    @Override
    protected void onShown(InterstitialAdEventListener listener, ImpressionData impressionData) {
        listener.onAdShown();
        listener.onAdImpression(impressionData);
    }

    @Override
    protected void onDismissed(InterstitialAdEventListener listener) {
        listener.onAdDismissed();
    }
}
