/* Stand-in for the Yandex Mobile Ads SDK's native-ad event callbacks (an ad service): the type only. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
}
