/*
 * Stand-in for the Yandex Mobile Ads SDK's debug-panel banner listener (an ad service): reports one TestAdActivity
 * request, tagged with its token. The banner is its own preview, so a loaded banner has no show action.
 */
package com.yandex.mobile.ads.debugpanel

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class BannerEventListener(
    private val activity: TestAdActivity,
    private val token: Int,
) : BannerAdEventListener {
    override fun onAdLoaded() = activity.showLoadedAd(token, null)
    override fun onAdFailedToLoad(adRequestError: AdRequestError) = activity.onAdFailedToLoad(adRequestError, token)
    override fun onAdClicked() {}
    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
    override fun onImpression(impressionData: ImpressionData?) {}
}
