/* Stand-in for the Yandex Mobile Ads SDK's reward of a watched rewarded ad (an ad service). */
package com.yandex.mobile.ads.rewarded;

public final class Reward {
}
