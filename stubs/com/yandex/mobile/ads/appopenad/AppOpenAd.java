/* Stand-in for the Yandex Mobile Ads SDK's app-open ad (an ad service); see common.FullScreenAd. */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.FullScreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

public final class AppOpenAd extends FullScreenAd<AppOpenAdEventListener> {
    @Override
    protected void onShown(AppOpenAdEventListener listener, ImpressionData impressionData) {
        listener.onAdShown();
    }

    @Override
    protected void onDismissed(AppOpenAdEventListener listener) {
        listener.onAdDismissed();
    }
}
