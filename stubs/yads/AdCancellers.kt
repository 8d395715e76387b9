/*
 * Stand-ins for the Yandex Mobile Ads SDK's debug-panel load cancellers (an ad service): each takes the listener
 * away from its loader, so the pending load delivers nothing.
 */
package yads

import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class InterstitialAdCanceller(private val loader: InterstitialAdLoader) : () -> Unit {
    override fun invoke() = loader.setAdLoadListener(null)
}

class RewardedAdCanceller(private val loader: RewardedAdLoader) : () -> Unit {
    override fun invoke() = loader.setAdLoadListener(null)
}

class AppOpenAdCanceller(private val loader: AppOpenAdLoader) : () -> Unit {
    override fun invoke() = loader.setAdLoadListener(null)
}

class NativeAdCanceller(private val loader: NativeAdLoader) : () -> Unit {
    override fun invoke() = loader.setAdLoadListener(null)
}
