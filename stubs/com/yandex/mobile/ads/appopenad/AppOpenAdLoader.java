/* Stand-in for the Yandex Mobile Ads SDK's app-open loader (an ad service); see common.AdLoader. */
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;
import com.yandex.mobile.ads.common.AdRequestError;

public final class AppOpenAdLoader extends AdLoader<AppOpenAdLoadListener> {
    public AppOpenAdLoader(Context context) {
        super(context);
    }

    @Override
    protected void onLoaded(AppOpenAdLoadListener listener, String adUnitId) {
        listener.onAdLoaded(new AppOpenAd());
    }

    @Override
    protected void onFailed(AppOpenAdLoadListener listener, AdRequestError error) {
        listener.onAdFailedToLoad(error);
    }
}
