/*
 * Stand-ins for the Yandex Mobile Ads SDK's debug-panel full-screen listeners (an ad service). Each reports one
 * TestAdActivity request, tagged with its token: a loaded ad becomes the show action, a failed load the error
 * status; the show's events (shown, the reward, dismissed, a failed show) become status lines.
 */
package yads

import com.yandex.mobile.ads.R
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.debugpanel.TestAdActivity
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

internal class InterstitialAdListener(
    private val activity: TestAdActivity,
    private val token: Int,
) : InterstitialAdLoadListener, InterstitialAdEventListener {
    override fun onAdLoaded(interstitialAd: InterstitialAd) = activity.showLoadedAd(token) {
        interstitialAd.setAdEventListener(this)
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) = activity.onAdFailedToLoad(adRequestError, token)
    override fun onAdShown() = activity.showStatus(R.string.debug_panel_test_shown, token)
    override fun onAdFailedToShow(adError: AdError) = activity.showError(adError, token)
    override fun onAdDismissed() = activity.showStatus(R.string.debug_panel_test_dismissed, token)
    override fun onAdClicked() {}
    override fun onAdImpression(impressionData: ImpressionData?) {}
}

internal class RewardedAdListener(
    private val activity: TestAdActivity,
    private val token: Int,
) : RewardedAdLoadListener, RewardedAdEventListener {
    override fun onAdLoaded(rewardedAd: RewardedAd) = activity.showLoadedAd(token) {
        rewardedAd.setAdEventListener(this)
        rewardedAd.show(activity)
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) = activity.onAdFailedToLoad(adRequestError, token)
    override fun onAdShown() = activity.showStatus(R.string.debug_panel_test_shown, token)
    override fun onAdFailedToShow(adError: AdError) = activity.showError(adError, token)
    override fun onRewarded(reward: Reward) = activity.showStatus(R.string.debug_panel_test_rewarded, token)
    override fun onAdDismissed() = activity.showStatus(R.string.debug_panel_test_dismissed, token)
    override fun onAdClicked() {}
    override fun onAdImpression(impressionData: ImpressionData?) {}
}

internal class AppOpenAdListener(
    private val activity: TestAdActivity,
    private val token: Int,
) : AppOpenAdLoadListener, AppOpenAdEventListener {
    override fun onAdLoaded(appOpenAd: AppOpenAd) = activity.showLoadedAd(token) {
        appOpenAd.setAdEventListener(this)
        appOpenAd.show(activity)
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) = activity.onAdFailedToLoad(adRequestError, token)
    override fun onAdShown() = activity.showStatus(R.string.debug_panel_test_shown, token)
    override fun onAdDismissed() = activity.showStatus(R.string.debug_panel_test_dismissed, token)
}
