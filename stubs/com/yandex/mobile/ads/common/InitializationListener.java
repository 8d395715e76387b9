/* Stand-in for the Yandex Mobile Ads SDK's initialization callback (an ad service). */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
