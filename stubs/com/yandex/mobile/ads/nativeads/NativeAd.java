/* Stand-in for the Yandex Mobile Ads SDK's native ad (an ad service): binds its assets into an ad view. */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import com.yandex.mobile.ads.common.AdBindingResult;

public interface NativeAd {
    AdBindingResult bindNativeAd(View adView);

    void setNativeAdEventListener(NativeAdEventListener listener);
}
