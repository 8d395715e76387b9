/*
 * Drives three Yandex ad formats from one shared instance. Banners are built as a BannerAdView
 * that callers fetch with getBannerView and place themselves. Interstitial and rewarded ads go
 * through a loader whose callback stores the loaded ad and sets a ready flag. A load must complete
 * before a show call can present anything, and each show clears its ready flag at once. Resets and
 * dismissals detach listeners and drop references, so the next cycle starts fresh.
 * JewelMania.getInstance() is the context for every SDK call, and exceptions are logged rather
 * than thrown.
 */
package ads;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import app.ads.AdManager;

/**
 * Wraps Yandex Mobile Ads banner, interstitial and rewarded ads for one shared instance, and
 * reports every load, show and close to AdManager under GameConstants.PlatformYandex.
 */
public class YandexAdManager {
    /**
     * Eagerly created shared instance; all the state below belongs to it.
     */
    public static YandexAdManager instance = new YandexAdManager();

    private InterstitialAdLoader interstitialLoader;
    private InterstitialAd interstitialAd;
    private boolean interstitialLoading;
    private boolean interstitialReady;
    private RewardedAdLoader rewardedLoader;
    private RewardedAd rewardedAd;
    private boolean rewardedLoading;
    private boolean rewardedReady;
    private BannerAdView bannerView;
    private boolean enabled;

    public YandexAdManager() {
        interstitialLoader = null;
        interstitialAd = null;
        interstitialLoading = false;
        interstitialReady = false;
        rewardedLoader = null;
        rewardedAd = null;
        rewardedLoading = false;
        rewardedReady = false;
        bannerView = null;
        enabled = false;
    }

    /**
     * Builds an inline banner 50 dp tall that spans the screen width in dp, which is pixels
     * divided by density and truncated: 1080 px at density 2.75 gives 392. If reading the display
     * throws, the width stays 0 and the size is still built.
     */
    private BannerAdSize buildBannerSize() {
        int adaptiveWidth = 0;
        try {
            Display display = JewelMania.getInstance().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            adaptiveWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BannerAdSize.inlineSize(JewelMania.getInstance(), adaptiveWidth, 50);
    }

    /**
     * Drops the reference only. Unlike destroyBanner, it neither clears the listener nor destroys
     * the view, so whoever holds the view owns its cleanup.
     */
    public void clearBanner() {
        bannerView = null;
    }

    /**
     * Recomputed on every call, so it follows the current display metrics.
     */
    public BannerAdSize getBannerSize() {
        return buildBannerSize();
    }

    /**
     * Converts a freshly computed size to pixels using JewelMania's context.
     */
    public int getBannerHeight() {
        return getBannerSize().getHeightInPixels(JewelMania.getInstance());
    }

    public BannerAdView getBannerView() {
        return bannerView;
    }

    /**
     * The completion callback is empty, so nothing waits for initialization before load calls are
     * made.
     */
    public void initialize() {
        try {
            MobileAds.initialize(JewelMania.getInstance(), new InitializationListener() {
                @Override
                public void onInitializationCompleted() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only after a successful interstitial load; showInterstitial and resetInterstitial clear
     * it.
     */
    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    public boolean isInterstitialLoading() {
        return interstitialLoading;
    }

    /**
     * True only after a successful rewarded load; showRewarded and resetRewarded clear it.
     */
    public boolean isRewardedReady() {
        return rewardedReady;
    }

    /**
     * Replaces any existing banner with a new view for the given unit and requests an ad. The view
     * is not attached to any layout here. Load success or failure is reported to AdManager.
     */
    public void loadBanner(final String adUnitId) {
        try {
            // Destroying first detaches the old listener, so the previous view can no longer
            // report to AdManager.
            destroyBanner();
            bannerView = new BannerAdView(JewelMania.getInstance());
            // Keeps focus from moving into the banner's child views.
            bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            bannerView.setAdUnitId(adUnitId);
            BannerAdSize adSize = getBannerSize();
            bannerView.setAdSize(adSize);
            bannerView.setBannerAdEventListener(new BannerAdEventListener() {
                @Override
                public void onAdLoaded() {
                    AdManager.instance.onBannerLoaded(GameConstants.PlatformYandex);
                }

                @Override
                public void onAdFailedToLoad(final AdRequestError adRequestError) {
                    AdManager.instance.onBannerLoadFailed(GameConstants.PlatformYandex, adRequestError.getDescription());
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onLeftApplication() {

                }

                @Override
                public void onReturnedToApplication() {

                }

                @Override
                public void onImpression(final ImpressionData impressionData) {
                }
            });
            bannerView.setBackgroundColor(Color.TRANSPARENT);
            bannerView.setVisibility(View.VISIBLE);
            // A default request; the unit id and size were already set on the view above.
            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        } catch (Exception e) {
            // On an exception only a log is written. AdManager gets no failure callback, and
            // bannerView keeps whatever was created before the throw.
            Log.e("Jewel___", "Load Banner Exception");
            e.printStackTrace();
        }
    }

    /**
     * Clears any previous interstitial state, marks loading and requests an ad for the unit id;
     * the result arrives through the load listener. resetInterstitial leaves interstitialLoader
     * null, so a new loader and listener are created on every call.
     */
    public void loadInterstitial(final String adUnitId) {
        try {
            resetInterstitial();
            interstitialLoading = true;
            if (interstitialLoader == null) {
                interstitialLoader = new InterstitialAdLoader(JewelMania.getInstance());
                interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        // Qualified with the outer class because the parameter shadows the field.
                        YandexAdManager.this.interstitialAd = interstitialAd;
                        interstitialLoading = false;
                        interstitialReady = true;
                        // The second argument is passed as a fixed 0.0.
                        AdManager.instance.onInterLoaded(GameConstants.PlatformYandex, 0.0);
                    }

                    @Override
                    public void onAdFailedToLoad(final AdRequestError adRequestError) {
                        // Here interstitialAd is the outer field, released in case an ad is still
                        // held. interstitialReady is not touched, so it keeps the false value set
                        // by resetInterstitial.
                        if (interstitialAd != null) {
                            interstitialAd.setAdEventListener(null);
                            interstitialAd = null;
                        }
                        interstitialLoading = false;
                        AdManager.instance.onInterLoadFailed(GameConstants.PlatformYandex, adRequestError.getDescription());
                    }
                });
            }
            Log.i("Jewel___", "Yandex load Inter ID:" + adUnitId);
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adUnitId).build();
            interstitialLoader.loadAd(adRequestConfiguration);
        } catch (Exception e) {
            Log.e("Jewel___", "Load Interstitial Exception");
            e.printStackTrace();
        }
    }

    /**
     * Mirrors loadInterstitial for rewarded ads, using rewardedLoader, rewardedAd and the rewarded
     * flags, and reporting through the Rv callbacks.
     */
    public void loadRewarded(final String adUnitId) {
        try {
            resetRewarded();
            rewardedLoading = true;
            if (rewardedLoader == null) {
                rewardedLoader = new RewardedAdLoader(JewelMania.getInstance());
                rewardedLoader.setAdLoadListener(new RewardedAdLoadListener() {
                    @Override
                    public void onAdLoaded(final RewardedAd rewardedAd) {
                        YandexAdManager.this.rewardedAd = rewardedAd;
                        rewardedLoading = false;
                        rewardedReady = true;
                        AdManager.instance.onRvLoaded(GameConstants.PlatformYandex, 0.0);
                    }

                    @Override
                    public void onAdFailedToLoad(final AdRequestError adRequestError) {
                        if (rewardedAd != null) {
                            rewardedAd.setAdEventListener(null);
                            rewardedAd = null;
                        }
                        rewardedLoading = false;
                        AdManager.instance.onRvLoadFailed(GameConstants.PlatformYandex, adRequestError.getDescription());
                    }
                });
            }
            Log.i("Jewel___", "Yandex load RewardVideoAd ID:" + adUnitId);
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adUnitId).build();
            rewardedLoader.loadAd(adRequestConfiguration);
        } catch (Exception e) {
            Log.e("Jewel___", "Load RV Exception");
            e.printStackTrace();
        }
    }

    /**
     * Issues a new default request on the given view, which need not be bannerView; null is
     * ignored. Results go to whatever listener that view already has.
     */
    public void reloadBanner(final BannerAdView adView) {
        if (adView != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * The listener is cleared before destroy, so no late callback from the old view reaches
     * AdManager. With no banner held, this does nothing.
     */
    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.setBannerAdEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Returns the interstitial side to idle: both flags become false, and the loader and ad lose
     * their listeners before release, so a pending callback cannot change these fields.
     */
    public void resetInterstitial() {
        interstitialLoading = false;
        interstitialReady = false;
        if (interstitialLoader != null) {
            interstitialLoader.setAdLoadListener(null);
            interstitialLoader = null;
        }
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    /**
     * The same reset for the rewarded side.
     */
    public void resetRewarded() {
        rewardedLoading = false;
        rewardedReady = false;
        if (rewardedLoader != null) {
            rewardedLoader.setAdLoadListener(null);
            rewardedLoader = null;
        }
        if (rewardedAd != null) {
            rewardedAd.setAdEventListener(null);
            rewardedAd = null;
        }
    }

    public void setAdsEnabled(boolean enable) {
        try {
            enabled = enable;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears interstitialReady even when no ad is held, so after a false return a new load is
     * still needed before isInterstitialReady is true again. The opened notice is sent right after
     * show is called, not from onAdShown.
     */
    public boolean showInterstitial() {
        try {
            interstitialReady = false;
            if (interstitialAd == null) {
                return false;
            }
            interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                }
                @Override
                public void onAdFailedToShow(final AdError adError) {
                    // A failed show is reported as a close, and the ad reference is kept.
                    AdManager.instance.notifyInterClosed(GameConstants.PlatformYandex);
                }
                @Override
                public void onAdDismissed() {
                    // Releasing the ad here means a second showInterstitial returns false until a
                    // new load completes.
                    if (interstitialAd != null) {
                        interstitialAd.setAdEventListener(null);
                        interstitialAd = null;
                    }
                    AdManager.instance.notifyInterClosed(GameConstants.PlatformYandex);
                    // A fixed 0.0 is passed as the paid price.
                    LDJniHelper.onAdInterPaidPrice(0.0);
                }

                @Override
                public void onAdImpression(final ImpressionData impressionData) {
                }

                @Override
                public void onAdClicked() {
                }
            });
            interstitialAd.show(JewelMania.getInstance());
            AdManager.instance.notifyInterOpened(GameConstants.PlatformYandex);
            return true;
        } catch (Exception e) {
            Log.e("Jewel___", "Show Inerstitial Exception");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same pattern as showInterstitial, but the shown notice comes from onAdShown and
     * a failed show reports nothing to AdManager.
     */
    public boolean showRewarded() {
        try {
            rewardedReady = false;
            if (rewardedAd == null) {
                return false;
            }
            rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                @Override
                public void onAdShown() {
                    AdManager.instance.notifyRvShown(GameConstants.PlatformYandex);
                }
                @Override
                public void onAdFailedToShow(final AdError adError) {
                }
                @Override
                public void onAdDismissed() {
                    if (rewardedAd != null) {
                        rewardedAd.setAdEventListener(null);
                        rewardedAd = null;
                    }
                    AdManager.instance.notifyRvClosed(GameConstants.PlatformYandex);
                    LDJniHelper.onAdRVPaidPrice(0.0);
                }
                @Override
                public void onRewarded(final Reward reward) {
                    // Finished is reported when the reward callback fires, separately from closed;
                    // the reward contents are not read.
                    AdManager.instance.notifyRvFinished(GameConstants.PlatformYandex);
                }
                @Override
                public void onAdImpression(final ImpressionData impressionData) {
                }
                @Override
                public void onAdClicked() {
                }
            });
            rewardedAd.show(JewelMania.getInstance());
            return true;
        } catch (Exception e) {
            Log.e("Jewel___", "Show RV Exception");
            e.printStackTrace();
        }
        return false;
    }
}
