/*
 * Stand-ins for the Yandex Mobile Ads SDK's debug-panel native preview (an ad service): a container holding the view
 * the ad binds to, and its cleanup, which releases the ad's renderer and empties the container.
 */
package yads

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.NativeAd

class NativeAdPreview(activity: Activity, val nativeAd: NativeAd) {
    val adView = TextView(activity)
    val container = LinearLayout(activity).apply { addView(adView) }
}

class NativeAdPreviewCleanup(private val preview: NativeAdPreview) : () -> Unit {
    override fun invoke() {
        preview.nativeAd.setNativeAdEventListener(null)
        (preview.nativeAd as? RenderableNativeAd)?.renderer?.destroy()
        preview.container.removeAllViews()
    }
}
