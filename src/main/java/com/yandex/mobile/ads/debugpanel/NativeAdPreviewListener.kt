/*
 * Receives the native loader's result for one TestAdActivity request, tagged with that request's
 * token. On success it builds a NativeAdPreview, adds it to the activity's preview area, registers
 * its cleanup and binds the ad. If binding fails, all of that is undone and the failure is
 * reported as a load error. Results for stale requests are discarded, and the renderer is
 * destroyed when there is one.
 */
package com.yandex.mobile.ads.debugpanel

import com.yandex.mobile.ads.common.AdBindingResult
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import yads.NativeAdPreview
import yads.NativeAdPreviewCleanup
import yads.RenderableNativeAd

internal class NativeAdPreviewListener(
    private val activity: TestAdActivity,
    private val loadToken: Int,
) : NativeAdLoadListener {

    override fun onAdLoaded(nativeAd: NativeAd) {
        // The ad belongs to a superseded request or a closed activity, so it is not shown and its
        // renderer is released.
        if (!activity.isActiveRequest(loadToken)) {
            (nativeAd as? RenderableNativeAd)?.renderer?.destroy()
            return
        }
        val preview = NativeAdPreview(activity, nativeAd)
        activity.preview.addView(preview.container)
        activity.previewCleanup = NativeAdPreviewCleanup(preview)
        // The result is null when binding succeeds. On failure the message is taken from the
        // exception message, then the missing asset name, then an empty string.
        val adViewError = when (val bindingResult = nativeAd.bindNativeAd(preview.adView)) {
            is AdBindingResult.Success -> null
            is AdBindingResult.Failure -> bindingResult.exception.message
                ?: bindingResult.missingAssetName
                ?: ""
        } ?: run {
            // Reported with no show action because the preview is already on screen.
            activity.showLoadedAd(loadToken, null)
            return
        }
        // The listener, renderer, preview views and previewCleanup are all released before the
        // error is reported, so the activity keeps no reference to the failed preview.
        nativeAd.setNativeAdEventListener(null)
        (nativeAd as? RenderableNativeAd)?.renderer?.destroy()
        preview.container.removeAllViews()
        activity.previewCleanup = null
        activity.preview.removeAllViews()
        // Code 1 makes the activity show the general error message rather than the no-fill one.
        activity.onAdFailedToLoad(
            adRequestError = AdRequestError(1, adViewError),
            currentToken = loadToken,
        )
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) = activity.onAdFailedToLoad(
        adRequestError,
        loadToken,
    )
}
