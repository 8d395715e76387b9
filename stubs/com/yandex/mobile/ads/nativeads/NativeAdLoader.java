/*
 * Stand-in for the Yandex Mobile Ads SDK's native loader (an ad service); see common.AdLoader. The ad it delivers
 * has its ad unit id as its title.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;
import com.yandex.mobile.ads.common.AdRequestError;

import yads.LoadedNativeAd;

public final class NativeAdLoader extends AdLoader<NativeAdLoadListener> {
    public NativeAdLoader(Context context) {
        super(context);
    }

    @Override
    protected void onLoaded(NativeAdLoadListener listener, String adUnitId) {
        listener.onAdLoaded(new LoadedNativeAd(adUnitId));
    }

    @Override
    protected void onFailed(NativeAdLoadListener listener, AdRequestError error) {
        listener.onAdFailedToLoad(error);
    }
}
