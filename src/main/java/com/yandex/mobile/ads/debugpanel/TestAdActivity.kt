/*
 * Loads one test ad for the network, format and ad unit passed in the launching intent, then shows
 * its status and, for banners and native ads, a preview. onCreate checks the extras, sets up the
 * views and starts loadAd. loadAd resets the previous request and starts the loader for the
 * format, with a listener that carries the current token. Those listeners call back showLoadedAd,
 * onAdFailedToLoad, showStatus or showError, and each one ignores tokens that are no longer
 * current. cancelLoad, previewCleanup and pendingShow belong to one request and are cleared by
 * resetState on every reload and on destroy.
 */
package com.yandex.mobile.ads.debugpanel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.mobile.ads.R
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.math.roundToInt
import yads.AdFormat
import yads.AdUnit
import yads.AppOpenAdCanceller
import yads.AppOpenAdListener
import yads.InterstitialAdCanceller
import yads.InterstitialAdListener
import yads.NativeAdCanceller
import yads.RewardedAdCanceller
import yads.RewardedAdListener

internal class TestAdActivity : Activity() {

    private lateinit var unit: AdUnit
    private lateinit var status: TextView
    private lateinit var loadButton: TextView
    private lateinit var showButton: TextView
    internal lateinit var preview: LinearLayout
    /**
     * Incremented on every reset, and each request captures the new value. The first load uses
     * token 1 and a reload uses 2, so a late callback carrying 1 no longer matches and is dropped.
     */
    private var loadToken = 0
    /**
     * Set only by the full-screen and native branches of loadAd. Banners leave it null and are
     * released through previewCleanup instead.
     */
    private var cancelLoad: (() -> Unit)? = null
    /**
     * Internal so NativeAdPreviewListener can install or clear it. resetState runs it at most once
     * per request and then nulls it.
     */
    internal var previewCleanup: (() -> Unit)? = null
    /**
     * Supplied by showLoadedAd and consumed by the first tap on the show button.
     */
    private var pendingShow: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val networkId = intent.getStringExtra("network_id")
        val format = intent.getStringExtra("format")
            ?.let { key -> AdFormat.entries.find { it.key == key } }
        val adUnitId = intent.getStringExtra("ad_unit_id")
        // A missing or blank extra, or a format key that matches no AdFormat entry, closes the
        // screen before any view is set up.
        if (networkId.isNullOrBlank() || format == null || adUnitId.isNullOrBlank()) {
            finish()
            return
        }

        unit = AdUnit(networkId, format, adUnitId)
        setContentView(R.layout.debug_panel_test_ad)
        val networkName = intent.getStringExtra("network_name")
            ?.takeIf { it.isNotBlank() } ?: unit.networkId
        findViewById<TextView>(R.id.toolbar_title).text = getString(
            R.string.debug_panel_test_title,
            networkName,
            unit.format.displayName
        )
        findViewById<View>(R.id.toolbar_navigation_button).setOnClickListener { finish() }
        findViewById<View>(R.id.toolbar_share_button).visibility = View.GONE
        status = findViewById(R.id.debug_panel_test_status)
        loadButton = findViewById<TextView>(R.id.debug_panel_test_reload).apply {
            setText(R.string.debug_panel_test_reload)
            setOnClickListener { loadAd() }
        }
        showButton = findViewById<TextView>(R.id.debug_panel_test_show).apply {
            setText(R.string.debug_panel_test_show)
            isEnabled = false
            setOnClickListener {
                // Taking pendingShow and clearing it before invoking it means a second tap cannot
                // show the same ad again. The button stays disabled until another load supplies an
                // action.
                val show = pendingShow
                pendingShow = null
                isEnabled = false
                show?.invoke()
            }
        }
        preview = findViewById(R.id.debug_panel_test_preview)
        loadAd()
    }

    override fun onDestroy() {
        resetState()
        super.onDestroy()
    }

    private fun loadAd() {
        // Must run before the token is captured, because it increments loadToken and cancels and
        // cleans up the previous request.
        resetState()
        val currentToken = loadToken
        val request = AdRequest.Builder(unit.adUnitId)
            .forDebugPanelTest()
            .build()

        // Stays disabled until showLoadedAd or onAdFailedToLoad re-enables it for this token.
        loadButton.isEnabled = false
        status.setText(R.string.debug_panel_test_loading)

        when (unit.format) {
            AdFormat.BANNER,
            AdFormat.MREC -> loadBanner(request, currentToken)
            AdFormat.INTERSTITIAL -> InterstitialAdLoader(this).apply {
                cancelLoad = InterstitialAdCanceller(this)
                loadAd(request, InterstitialAdListener(this@TestAdActivity, currentToken))
            }
            AdFormat.REWARDED -> RewardedAdLoader(this).apply {
                cancelLoad = RewardedAdCanceller(this)
                loadAd(request, RewardedAdListener(this@TestAdActivity, currentToken))
            }
            AdFormat.APP_OPEN -> AppOpenAdLoader(this).apply {
                cancelLoad = AppOpenAdCanceller(this)
                loadAd(request, AppOpenAdListener(this@TestAdActivity, currentToken))
            }
            AdFormat.NATIVE -> NativeAdLoader(this).apply {
                cancelLoad = NativeAdCanceller(this)
                loadAd(request, NativeAdPreviewListener(this@TestAdActivity, currentToken))
            }
        }
    }

    private fun loadBanner(request: AdRequest, currentToken: Int) {
        val bannerView = BannerAdView(this)
        // Screen width in dp minus the content padding on both sides, each rounded separately. For
        // example, 1080 px at density 2.75 gives 393 dp; 88 px of padding gives 32 dp, so the
        // width is 361.
        val availableWidthDp = run {
            val widthPx = resources.displayMetrics.widthPixels
            val contentPadding = resources.getDimensionPixelSize(
                R.dimen.debug_panel_space_medium_large
            ) * 2
            val widthDp = widthPx / resources.displayMetrics.density
            val paddingDp = contentPadding / resources.displayMetrics.density
            widthDp.roundToInt() - paddingDp.roundToInt()
        }
        val size = if (unit.format == AdFormat.MREC) {
            BannerAdSize.fixed(this, 300, 250)
        } else {
            // The lower bound keeps the width positive when the padding is wider than the screen.
            BannerAdSize.sticky(this, availableWidthDp.coerceAtLeast(1))
        }
        bannerView.setAdSize(size)
        bannerView.setBannerAdEventListener(BannerEventListener(this, currentToken))
        // Registered before the view is added and loaded, so a reset while the banner is still
        // loading destroys it.
        previewCleanup = { destroyBanner(bannerView) }
        // Laid out at the pixel size of the chosen BannerAdSize.
        preview.addView(
            bannerView,
            ViewGroup.LayoutParams(
                size.getWidthInPixels(this),
                size.getHeightInPixels(this)
            )
        )
        bannerView.loadAd(request)
    }

    /**
     * Also false once the activity is finishing or destroyed, so callbacks that arrive after
     * finish() do not touch the views.
     */
    internal fun isActiveRequest(currentToken: Int): Boolean =
        currentToken == loadToken && !isFinishing && !isDestroyed

    private fun resetState() {
        // The token is bumped first, so any callback fired during the cancel or cleanup below is
        // already stale.
        loadToken += 1
        cancelLoad?.invoke()
        cancelLoad = null
        previewCleanup?.invoke()
        previewCleanup = null
        pendingShow = null
        // The views are not set up yet when onCreate finished early.
        if (::showButton.isInitialized) {
            showButton.isEnabled = false
        }
        if (::preview.isInitialized) {
            preview.removeAllViews()
        }
    }

    /**
     * A null show means the ad loaded but has no action to trigger later, so the show button stays
     * disabled. The native listener passes null.
     */
    internal fun showLoadedAd(currentToken: Int, show: (() -> Unit)?) {
        if (!isActiveRequest(currentToken)) {
            return
        }
        status.setText(R.string.debug_panel_test_loaded)
        loadButton.isEnabled = true
        pendingShow = show
        showButton.isEnabled = show != null
    }

    internal fun onAdFailedToLoad(adRequestError: AdRequestError, currentToken: Int) {
        if (!isActiveRequest(currentToken)) {
            return
        }
        // Error code 4 gets the no-fill message.
        val messageRes = if (adRequestError.code == AdRequestError.NO_FILL) {
            R.string.debug_panel_test_no_fill
        } else {
            R.string.debug_panel_test_error
        }
        // Both messages are formatted with the error description.
        status.text = getString(messageRes, adRequestError.description)
        loadButton.isEnabled = true
    }

    internal fun showStatus(messageRes: Int, currentToken: Int) {
        if (isActiveRequest(currentToken)) {
            status.setText(messageRes)
        }
    }

    /**
     * Updates only the status text and leaves both buttons as they are.
     */
    internal fun showError(error: AdError, currentToken: Int) {
        if (isActiveRequest(currentToken)) {
            status.text = getString(R.string.debug_panel_test_error, error.description)
        }
    }

    private fun destroyBanner(view: BannerAdView) {
        // The listener is detached before destroy, so the destroyed view sends no further events
        // to the activity.
        view.setBannerAdEventListener(null)
        view.destroy()
    }
}
