/* Stand-in for the Yandex Mobile Ads SDK's app-open load callbacks (an ad service). */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd appOpenAd);

    void onAdFailedToLoad(AdRequestError adRequestError);
}
