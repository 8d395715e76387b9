/* Stand-in for the Yandex Mobile Ads SDK's app-open show callbacks (an ad service). */
package com.yandex.mobile.ads.appopenad;

public interface AppOpenAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
