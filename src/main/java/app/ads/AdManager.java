/*
 * Routes the engine's ad requests to per-platform wrapper singletons and sends their load, show
 * and close notices back to the engine through onGLThread. Interstitials and rewarded videos can
 * be loading on several platforms at once. Each load adds its platform to a list and drops that
 * platform's price, the wrapper's onInterLoaded or onRvLoaded stores the new price, and a show
 * plays the ready platform with the highest price. One banner is held at a time:
 * showBannerOnBottom releases the old one and starts a load, and onBannerLoaded attaches the view
 * and reports its size in dp. Consent comes from the User Messaging Platform, and paid prices are
 * averaged for the in-house auction.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvirex.jewelmania.Common.Util.RegionUtil;
import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJNI_ToCppHelper;
import com.belvirex.jewelmania.LDJniHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.my.target.ads.MyTargetView;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdMobAdManager;
import ads.BigoAdManager;
import ads.MyTargetAdManager;
import ads.UnityAdManager;
import ads.YandexAdManager;
import ads.inhouse.InHouseAdManager;
import sg.bigo.ads.ad.banner.BigoAdView;

/**
 * The one ad coordinator: the engine's ad calls come in through LDJniHelper, each is handed to the wrapper of
 * the platform it names, and the wrappers' notices go back to the engine.
 */
public class AdManager {
    /**
     * Created when the class loads; the wrappers and the engine glue all reach the shared ad state
     * through this one object.
     */
    public static final AdManager instance = new AdManager();

    /** Read by the device tiers in Common.Util.DeviceCompat. */
    public static String mediationConfig = "";

    /**
     * Holds the last value given to setAppMuted, and stays false until the engine calls it.
     */
    public boolean appMuted = false;
    /**
     * Written by the background thread started in initializeAds. It stays empty until that thread
     * finishes, and stays empty for good if reading the id throws.
     */
    public String advertisingId = "";

    private static final String TAG = "Jewel___";
    /** myTarget's wrapper has no size getter; its standard banner is 320x50 dp. */
    private static final int MY_TARGET_BANNER_HEIGHT_DP = 50;

    /**
     * The platforms asked for each full-screen format since its last reset, in the order asked, with the price each
     * reported when it loaded. Several may be loaded at once; a show plays the best ready one. The engine asks
     * for readiness from its own thread, while loads and notices change these on others.
     */
    private final List<Integer> interPlatforms = new CopyOnWriteArrayList<>();
    /**
     * Keyed by platform. A platform with no entry has not reported a load since its last
     * loadInterstitial, and price() counts it as 0.
     */
    private final Map<Integer, Double> interLoadPrices = new ConcurrentHashMap<>();
    /**
     * Rewarded counterpart of interPlatforms: the order asked, with no duplicates, emptied by
     * resetRewarded.
     */
    private final List<Integer> rvPlatforms = new CopyOnWriteArrayList<>();
    /**
     * Prices stored by onRvLoaded. Each loadRewarded drops the entry for its platform again.
     */
    private final Map<Integer, Double> rvLoadPrices = new ConcurrentHashMap<>();
    /**
     * Platform of the last native interstitial load, or 0 after a reset. Only the AdMob value can
     * ever count as ready.
     */
    private int nativeInterPlatform = 0;

    /**
     * 0 while no banner is held; releaseBanner puts it back to 0.
     */
    private int bannerPlatform = 0;
    /**
     * Taken from the wrapper right after its load call. It joins the activity's content only
     * through placeBanner, once loaded.
     */
    private View bannerView = null;
    /**
     * True from the start of a load until onBannerLoaded, or onBannerLoadFailed for this platform.
     * While true, a load in progress is kept rather than restarted.
     */
    private boolean bannerLoading = false;
    /**
     * The engine's last show wish. placeBanner hides the view when it is false, and hideBanner and
     * removeBanner clear it.
     */
    private boolean bannerWanted = false;
    /**
     * Uptime at the start of the load. For example, a start at 10000 and a load at 11250 report
     * 1250 ms.
     */
    private long bannerLoadStart = 0;

    /**
     * Stays null until initConsent runs, so isPrivacyOptionsRequired answers false before then.
     */
    private ConsentInformation consentInformation = null;

    /**
     * Running totals behind getInterPriceAverage and getRvPriceAverage; nothing here resets them.
     */
    private double interPriceSum = 0;
    private int interPriceCount = 0;
    private double rvPriceSum = 0;
    private int rvPriceCount = 0;

    /** One size for every AdMob banner request, so the view and the APS extras agree. */
    public static AdSize getBannerAdSize() {
        // placeBanner also reads this size's height, taken as dp, for AdMob banners.
        return AdSize.BANNER;
    }

    // ---- engine entry points (LDJniHelper) ----
    public void initializeAds(boolean isExit) {
        // Every SDK call below is given the current activity.
        final Activity activity = JewelMania.getInstance();
        BigoAdManager.instance.init();
        UnityAdManager.instance.init();
        YandexAdManager.instance.initialize();
        // The advertising id may not be read on the main thread; the in-house bid request sends it.
        new Thread(() -> {
            try {
                // getAdvertisingIdInfo blocks and can throw. On any exception the id keeps its
                // previous value.
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
            } catch (Exception e) {
                Log.e(TAG, "Advertising id Exception: " + e);
            }
        }).start();
        // The engine hears onAdInitFinish only after AdMob's initialization completes, whatever
        // its status. The other platforms' inits above do not gate it.
        MobileAds.initialize(activity, status -> onGLThread(LDJniHelper::onAdInitFinish));
    }

    /**
     * The flag is forwarded to four wrappers, and the in-house manager gets it as a plain field.
     */
    public void setAdsEnabled(boolean enable) {
        BigoAdManager.instance.setAdsEnabled(enable);
        MyTargetAdManager.instance.setAdsEnabled(enable);
        UnityAdManager.instance.setAdsEnabled(enable);
        YandexAdManager.instance.setAdsEnabled(enable);
        InHouseAdManager.instance.enabled = enable;
    }

    public void initConsent() {
        final Activity activity = JewelMania.getInstance();
        // Kept in the field so that isPrivacyOptionsRequired can later read the privacy-options
        // status.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The info update runs first; the form is shown only if the update finds it needed. The
        // form callback calls passConsentOn even after a form error. A failed update is only
        // logged, so that path hands no consent status to the activity.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) Log.w(TAG, "Consent form: " + formError.getMessage());
                    passConsentOn(activity);
                }),
                requestError -> Log.w(TAG, "Consent info update: " + requestError.getMessage()));
    }

    /**
     * Compares the status with REQUIRED, so any other status, or no initConsent yet, gives false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm() {
        final Activity activity = JewelMania.getInstance();
        // A successful form read passes the new choice on. On an error the earlier consent status
        // stays in effect.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {
            if (formError != null) Log.w(TAG, "Privacy options form: " + formError.getMessage());
            else passConsentOn(activity);
        });
    }

    /**
     * Hands the user's choice to analytics. Where consent is not required all is granted; otherwise the choice is
     * read from the IAB TCF purpose consents the consent form stores: storage (purpose 1) for analytics and ad
     * storage, with purpose 7 for ad user data, and purposes 3 and 4 for personalisation.
     */
    private void passConsentOn(Activity activity) {
        // Reads the consent status afresh through the activity rather than from the field, so the
        // form callbacks see the state the form just saved.
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        boolean all = info.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED;
        // The TCF string has one character per purpose, '1' meaning granted, at index purpose - 1.
        // The empty default grants nothing unless consent is NOT_REQUIRED.
        String purposes = PreferenceManager.getDefaultSharedPreferences(activity).getString("IABTCF_PurposeConsents", "");
        // Example with status REQUIRED and "1011": purpose 1 is '1', so storage is granted.
        // Purpose 7 lies past the 4-character string, so ad user data is denied. Purposes 3 and 4
        // are both '1', so personalisation is granted.
        boolean storage = all || purposeGranted(purposes, 1);
        JewelMania.getInstance().setConsentStatus(storage, storage, storage && (all || purposeGranted(purposes, 7)),
                all || (purposeGranted(purposes, 3) && purposeGranted(purposes, 4)));
    }

    private static boolean purposeGranted(String purposes, int purpose) {
        // The length check keeps charAt in range. Purpose 7 on a 5-character string, for example,
        // simply counts as not granted.
        return purposes.length() >= purpose && purposes.charAt(purpose - 1) == '1';
    }

    public void setAppMuted(boolean muted) {
        // The flag is stored first, then AdMob's audio is muted to match.
        appMuted = muted;
        AdMobAdManager.INSTANCE.setMuteAudio(muted);
    }

    /**
     * Loads a banner of the platform into a new view, which goes to the bottom of the activity once loaded; shown
     * or kept hidden as asked. A banner of the same platform already there or loading is kept.
     */
    public void showBannerOnBottom(int platform, boolean show) {
        // Set before the early return, so a banner that is kept still picks up the new wish.
        bannerWanted = show;
        // A view of the same platform is kept while it is loading or attached. A loading one will
        // be placed by onBannerLoaded; an attached one is placed again here to apply the wish. A
        // detached view that is no longer loading, as after removeBanner, falls through and is
        // replaced.
        if (platform == bannerPlatform && bannerView != null && (bannerLoading || bannerView.getParent() != null)) {
            if (bannerView.getParent() != null) placeBanner();
            return;
        }
        // Destroys the previous platform's banner through its own wrapper before bannerPlatform
        // changes, since releaseBanner picks the wrapper by that field.
        releaseBanner();
        bannerPlatform = platform;
        bannerLoading = true;
        // Timing starts before the wrapper call, so it covers the whole request.
        bannerLoadStart = SystemClock.uptimeMillis();
        String id = LDJniHelper.getAdBannerID();
        if (platform == GameConstants.PlatformAdmob) {
            AdMobAdManager.INSTANCE.loadBanner(id);
            // The view is read back after loadBanner, so it is whatever the wrapper holds once its
            // load has begun. It goes on screen only when onBannerLoaded arrives.
            bannerView = AdMobAdManager.INSTANCE.getBannerView();
        } else if (platform == GameConstants.PlatformUnity) {
            UnityAdManager.instance.loadBanner(id);
            bannerView = UnityAdManager.instance.getBannerView();
        } else if (platform == GameConstants.PlatformMyTarget) {
            MyTargetAdManager.instance.loadBanner(id);
            bannerView = MyTargetAdManager.instance.getBannerView();
        } else if (platform == GameConstants.PlatformYandex) {
            YandexAdManager.instance.loadBanner(id);
            bannerView = YandexAdManager.instance.getBannerView();
        } else if (platform == GameConstants.PlatformBigo) {
            BigoAdManager.instance.loadBanner(id);
            bannerView = BigoAdManager.instance.getBannerView();
        } else {
            // An unknown platform matches bannerPlatform, so onBannerLoadFailed clears
            // bannerLoading, and bannerView stays null.
            onBannerLoadFailed(platform, "No banner on platform " + platform);
        }
    }

    /**
     * Shows the platform's banner again: a new ad is asked for in the view already held (also after
     * removeBanner); without one, as showBannerOnBottom.
     */
    public void showBannerOnBottomSecond(int platform, boolean show) {
        // A different platform, no view or a load already running goes the full way. In the last
        // case showBannerOnBottom keeps the pending load.
        if (platform != bannerPlatform || bannerView == null || bannerLoading) {
            showBannerOnBottom(platform, show);
            return;
        }
        bannerWanted = show;
        bannerLoading = true;
        bannerLoadStart = SystemClock.uptimeMillis();
        // The casts hold because bannerView and bannerPlatform are always set together. The view
        // is not attached here; onBannerLoaded attaches it when the new ad arrives.
        if (platform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.requestBanner((AdView) bannerView);
        else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.reloadBanner((BannerView) bannerView);
        else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.reloadBanner((MyTargetView) bannerView);
        else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.reloadBanner((BannerAdView) bannerView);
        else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.reloadBanner((BigoAdView) bannerView);
    }

    public void hideBanner() {
        bannerWanted = false;
        // The view stays attached but hidden, so isBannerShowing turns false and a later
        // placeBanner can show it again.
        if (bannerView != null) bannerView.setVisibility(View.GONE);
    }

    /** Takes the banner off the screen; its view is kept for showBannerOnBottomSecond. */
    public void removeBanner() {
        bannerWanted = false;
        if (bannerView == null) return;
        // If a load is still running, onBannerLoaded will attach the view again, hidden because
        // bannerWanted is now false.
        detachBanner();
        // Bigo's reload asks for the slot that clearBanner keeps; the wrapper then no longer holds the view.
        if (bannerPlatform == GameConstants.PlatformBigo) BigoAdManager.instance.clearBanner();
    }

    public boolean isBannerShowing() {
        // Needs all three: a held view that is in the layout and visible.
        return bannerView != null && bannerView.getParent() != null && bannerView.getVisibility() == View.VISIBLE;
    }

    public void loadInterstitial(int platform) {
        // Keeps the first-asked order with no duplicates. A repeat load keeps its place but loses
        // its old price, so it counts as 0 until onInterLoaded.
        if (!interPlatforms.contains(platform)) interPlatforms.add(platform);
        interLoadPrices.remove(platform);
        // The start notice is queued before the wrapper call, so the engine hears it ahead of any
        // load result.
        onGLThread(LDJniHelper::onAdInterLoadStart);
        String id = LDJniHelper.getAdInterID();
        if (platform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.loadInterstitial(id);
        else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.loadInterstitial(id);
        else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.loadInterstitial(id);
        else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.loadInterstitial(id);
        else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.loadInterstitial(id);
        else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.requestInterstitialAuction();
        else onInterLoadFailed(platform, "No interstitial on platform " + platform);
    }

    public boolean isInterstitialReady() {
        // Readiness is asked of the wrappers live on each call; nothing is cached.
        return readyInterPlatform() != 0;
    }

    public void showInterstitial() {
        // With nothing ready this is 0, which matches no branch, so nothing is shown and no notice
        // is sent.
        int platform = readyInterPlatform();
        if (platform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.showInterstitial();
        else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.showInterstitial();
        else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.showInterstitial();
        else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.showInterstitial();
        else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.showInterstitial();
        else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.showInterstitial();
    }

    public void resetInterstitial() {
        // Only the wrappers asked since the last reset are reset; then the list and prices start
        // empty.
        for (int platform : interPlatforms) {
            if (platform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.resetInterstitial();
            else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.resetInterstitial();
            else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.resetInterstitial();
            else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.resetInterstitial();
            else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.resetInterstitial();
            else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.resetInterstitial();
        }
        interPlatforms.clear();
        interLoadPrices.clear();
    }

    /** The ready platform with the highest load price (the first asked on a tie), or 0. */
    private int readyInterPlatform() {
        // 0 stands for none ready yet.
        int best = 0;
        for (int platform : interPlatforms) {
            boolean ready;
            if (platform == GameConstants.PlatformAdmob) ready = AdMobAdManager.INSTANCE.isInterstitialLoaded();
            else if (platform == GameConstants.PlatformUnity) ready = UnityAdManager.instance.isInterstitialReady();
            else if (platform == GameConstants.PlatformMyTarget) ready = MyTargetAdManager.instance.isInterstitialReady();
            else if (platform == GameConstants.PlatformYandex) ready = YandexAdManager.instance.isInterstitialReady();
            else if (platform == GameConstants.PlatformBigo) ready = BigoAdManager.instance.isInterstitialReady();
            else if (platform == GameConstants.PlatformInHouse) ready = InHouseAdManager.instance.isInterstitialReady();
            else ready = false;
            // The strict comparison keeps the earlier platform on a tie. Example: AdMob at 1.2 and
            // Yandex at 1.5, both ready, gives Yandex; if Yandex has not reported a price it
            // counts 0 and AdMob wins.
            if (ready && (best == 0 || price(interLoadPrices, platform) > price(interLoadPrices, best))) best = platform;
        }
        return best;
    }

    /** Native interstitials come from AdMob only. */
    public void loadNativeInterstitial(int platform) {
        // Stored even for other platforms; those fail at once and never count as ready.
        nativeInterPlatform = platform;
        onGLThread(LDJniHelper::onAdNativeInterLoadStart);
        if (platform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.loadNativeInterstitial(LDJniHelper.getAdNativeInterID());
        else onNativeInterLoadFailed(platform, "No native interstitial on platform " + platform);
    }

    public boolean isNativeInterstitialReady() {
        // Asks the wrapper each time, so a consumed or expired ad reads as not ready.
        return nativeInterPlatform == GameConstants.PlatformAdmob && AdMobAdManager.INSTANCE.isNativeInterLoaded();
    }

    public void showNativeInterstitial() {
        // A show with nothing ready does nothing and sends no notice.
        if (isNativeInterstitialReady()) AdMobAdManager.INSTANCE.showNativeInterstitial();
    }

    public void resetNativeInterstitial() {
        if (nativeInterPlatform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.resetNativeInterstitial();
        // Cleared after the wrapper reset, so a later load starts from none.
        nativeInterPlatform = 0;
    }

    /**
     * On AdMob the native rewarded ad (its own unit, LDJNI_ToCppHelper.getAdNativeRVID) is asked for beside the
     * rewarded video; a show plays the video when it is ready and the native rewarded ad otherwise.
     */
    public void loadRewarded(int platform) {
        // Same bookkeeping as loadInterstitial: kept in first-asked order, with the platform's
        // stale price dropped.
        if (!rvPlatforms.contains(platform)) rvPlatforms.add(platform);
        rvLoadPrices.remove(platform);
        onGLThread(LDJniHelper::onAdRVLoadStart);
        String id = LDJniHelper.getAdRVID();
        if (platform == GameConstants.PlatformAdmob) {
            AdMobAdManager.INSTANCE.loadRewarded(id);
            // The native rewarded start and load go to LDJNI_ToCppHelper and its own unit, though
            // both count under the AdMob platform entry.
            onGLThread(LDJNI_ToCppHelper::onAdNativeRVLoadStart);
            AdMobAdManager.INSTANCE.loadNativeRewarded(LDJNI_ToCppHelper.getAdNativeRVID());
        }
        else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.loadRewardVideo(id);
        else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.loadRewardVideo(id);
        else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.loadRewarded(id);
        else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.loadRewardVideo(id);
        else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.requestRewardedAuction();
        else onRvLoadFailed(platform, "No rewarded video on platform " + platform);
    }

    public boolean isRewardedReady() {
        // Live check, as with interstitials.
        return readyRvPlatform() != 0;
    }

    public void showRewarded() {
        int platform = readyRvPlatform();
        if (platform == GameConstants.PlatformAdmob) {
            // The rewarded video wins when both are loaded. readyRvPlatform picked AdMob because
            // at least one of the two was.
            if (AdMobAdManager.INSTANCE.isRewardedLoaded()) AdMobAdManager.INSTANCE.showRewarded();
            else AdMobAdManager.INSTANCE.showNativeRewarded();
        }
        else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.showRewardVideo();
        else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.showRewardVideo();
        else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.showRewarded();
        else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.showRewardVideo();
        else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.showRewarded();
    }

    public void resetRewarded() {
        for (int platform : rvPlatforms) {
            if (platform == GameConstants.PlatformAdmob) {
                AdMobAdManager.INSTANCE.resetRewarded();
                // Both AdMob rewarded kinds are reset, because both were loaded under the one
                // AdMob entry.
                AdMobAdManager.INSTANCE.resetNativeRewarded();
            }
            else if (platform == GameConstants.PlatformUnity) UnityAdManager.instance.resetRewardVideo();
            else if (platform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.resetRewardVideo();
            else if (platform == GameConstants.PlatformYandex) YandexAdManager.instance.resetRewarded();
            else if (platform == GameConstants.PlatformBigo) BigoAdManager.instance.resetRewardVideo();
            else if (platform == GameConstants.PlatformInHouse) InHouseAdManager.instance.resetRewarded();
        }
        // Emptied after the wrapper resets, so the next loads start fresh.
        rvPlatforms.clear();
        rvLoadPrices.clear();
    }

    /** The ready platform with the highest load price (the first asked on a tie), or 0. */
    private int readyRvPlatform() {
        int best = 0;
        for (int platform : rvPlatforms) {
            boolean ready;
            // Either AdMob rewarded kind makes AdMob ready, with the one price stored by
            // onRvLoaded.
            if (platform == GameConstants.PlatformAdmob) ready = AdMobAdManager.INSTANCE.isRewardedLoaded() || AdMobAdManager.INSTANCE.isNativeRvLoaded();
            else if (platform == GameConstants.PlatformUnity) ready = UnityAdManager.instance.isRewardReady();
            else if (platform == GameConstants.PlatformMyTarget) ready = MyTargetAdManager.instance.isRewardReady();
            else if (platform == GameConstants.PlatformYandex) ready = YandexAdManager.instance.isRewardedReady();
            else if (platform == GameConstants.PlatformBigo) ready = BigoAdManager.instance.isRewardReady();
            else if (platform == GameConstants.PlatformInHouse) ready = InHouseAdManager.instance.isRewardedReady();
            else ready = false;
            // Same strict-greater rule as readyInterPlatform, so a tie keeps the first asked.
            if (ready && (best == 0 || price(rvLoadPrices, platform) > price(rvLoadPrices, best))) best = platform;
        }
        return best;
    }

    private static double price(Map<Integer, Double> prices, int platform) {
        Double price = prices.get(platform);
        // A missing entry counts as 0, so a platform ready without a reported price loses to any
        // priced one.
        return price == null ? 0 : price;
    }

    // ---- activity lifecycle (JewelMania) ----
    public void pauseBanner(Activity activity) {
        // Only an AdMob AdView gets pause and resume; views of the other platforms are left as
        // they are.
        if (bannerView instanceof AdView) ((AdView) bannerView).pause();
    }

    public void resumeBanner(Activity activity) {
        if (bannerView instanceof AdView) ((AdView) bannerView).resume();
    }

    public void destroyBanner(Activity activity) {
        // Full release sets bannerPlatform to 0, so the next show loads a new banner.
        releaseBanner();
    }

    // ---- banner view ----
    /** Puts the loaded banner at the bottom of the activity's content, shown or hidden as asked. */
    private void placeBanner() {
        // Attached only once, full width and bottom-centred. A view already in place just has its
        // visibility updated.
        if (bannerView.getParent() == null) {
            ViewGroup content = JewelMania.getInstance().findViewById(android.R.id.content);
            content.addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        // A hidden banner stops here, so the engine is sent no size for it.
        if (!bannerWanted) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        // The will-show notice is queued before the view becomes visible.
        onGLThread(LDJniHelper::postWillShowBannerAdNotification);
        bannerView.setVisibility(View.VISIBLE);
        // The engine lays its screen out above the banner: width and height in dp.
        DisplayMetrics metrics = JewelMania.getInstance().getResources().getDisplayMetrics();
        // Pixels to dp: for example, 1080 px at density 3.0 gives 360 dp.
        float width = metrics.widthPixels / metrics.density;
        float height;
        // AdMob and Unity heights are used as dp. Yandex and Bigo heights are divided by density,
        // so they are treated as pixels; for example, 150 px at 3.0 gives 50 dp.
        if (bannerPlatform == GameConstants.PlatformAdmob) height = getBannerAdSize().getHeight();
        else if (bannerPlatform == GameConstants.PlatformUnity) height = UnityAdManager.instance.getBannerHeight();
        else if (bannerPlatform == GameConstants.PlatformYandex) height = YandexAdManager.instance.getBannerHeight() / metrics.density;
        else if (bannerPlatform == GameConstants.PlatformBigo) height = BigoAdManager.instance.getBannerHeightPx() / metrics.density;
        else height = MY_TARGET_BANNER_HEIGHT_DP;
        // Width and height are captured as values here, since the call runs later on the engine's
        // thread.
        onGLThread(() -> LDJniHelper.setBannerAdHeightInternal(width, height));
    }

    private void detachBanner() {
        // Removes the view only from the parent it is actually in, whatever that parent is.
        if (bannerView != null && bannerView.getParent() != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
    }

    private void releaseBanner() {
        detachBanner();
        // The wrapper is chosen by bannerPlatform, so releaseBanner must run before that field
        // changes.
        if (bannerPlatform == GameConstants.PlatformAdmob) AdMobAdManager.INSTANCE.destroyBanner();
        else if (bannerPlatform == GameConstants.PlatformUnity) UnityAdManager.instance.destroyBanner();
        else if (bannerPlatform == GameConstants.PlatformMyTarget) MyTargetAdManager.instance.destroyBanner();
        else if (bannerPlatform == GameConstants.PlatformYandex) YandexAdManager.instance.destroyBanner();
        else if (bannerPlatform == GameConstants.PlatformBigo) {
            // After removeBanner the Bigo wrapper no longer holds the view, so its destroyBanner
            // cannot reach it. The listener is cleared before the view held here is destroyed
            // directly.
            if (BigoAdManager.instance.getBannerView() == null && bannerView != null) {
                ((BigoAdView) bannerView).setAdLoadListener(null);
                ((BigoAdView) bannerView).destroy();
            }
            BigoAdManager.instance.destroyBanner();
        }
        // Full reset to the no-banner state; late notices from the old view are then ignored by
        // onBannerLoaded.
        bannerView = null;
        bannerPlatform = 0;
        bannerLoading = false;
    }

    // ---- notices from the platform wrappers, relayed to the engine on its thread ----
    private static void onGLThread(Runnable call) {
        // Every engine notice in this class passes through here to run on the engine's thread, not
        // the caller's.
        JewelMania.getInstance().runOnGLThread(call);
    }

    public void onInterLoaded(int platform, double price) {
        // The price is stored before the notice is queued, so a show the engine starts in reply
        // already compares with it.
        interLoadPrices.put(platform, price);
        onGLThread(() -> LDJniHelper.onAdInterLoadSuccess(platform, price));
    }

    public void onInterLoadFailed(int platform, String message) {
        // The platform stays in interPlatforms with no price; it can still count if its wrapper
        // later reports ready.
        Log.i(TAG, RegionUtil.getPlatformName(platform) + " interstitial load failed: " + message);
        onGLThread(() -> LDJniHelper.onAdInterLoadFail(platform));
    }

    public void notifyInterOpened(int platform) {
        onGLThread(() -> LDJniHelper.onAdInterOpen(platform));
    }

    public void notifyInterClosed(int platform) {
        onGLThread(() -> LDJniHelper.onAdInterClose(platform));
    }

    public void onRvLoaded(int platform, double price) {
        // Stored ahead of the notice, as in onInterLoaded.
        rvLoadPrices.put(platform, price);
        onGLThread(() -> LDJniHelper.onAdRVLoadSuccess(platform, price));
    }

    public void onRvLoadFailed(int platform, String message) {
        Log.i(TAG, RegionUtil.getPlatformName(platform) + " rewarded video load failed: " + message);
        onGLThread(() -> LDJniHelper.onAdRVLoadFail(platform));
    }

    public void notifyRvShown(int platform) {
        onGLThread(() -> LDJniHelper.onAdRVShow(platform));
    }

    public void notifyRvFinished(int platform) {
        onGLThread(() -> LDJniHelper.onAdRVFinish(platform));
    }

    public void notifyRvClosed(int platform) {
        onGLThread(() -> LDJniHelper.onAdRVClose(platform));
    }

    public void onNativeInterLoaded(int platform, double price) {
        // The native interstitial price is passed to the engine but not kept here.
        onGLThread(() -> LDJniHelper.onAdNativeInterLoadSuccess(platform, price));
    }

    public void onNativeInterLoadFailed(int platform, String message) {
        Log.i(TAG, RegionUtil.getPlatformName(platform) + " native interstitial load failed: " + message);
        onGLThread(() -> LDJniHelper.onAdNativeInterLoadFail(platform));
    }

    public void notifyNativeInterOpened(int platform) {
        onGLThread(() -> LDJniHelper.onAdNativeInterOpen(platform));
    }

    public void notifyNativeInterClosed(int platform) {
        onGLThread(() -> LDJniHelper.onAdNativeInterClose(platform));
    }

    /** The native rewarded set lives on LDJNI_ToCppHelper only; no request count is kept, so 0 goes with it. */
    public void onNativeRvLoaded(int platform, double price) {
        // Runs on the engine thread like the other native rewarded notices.
        onGLThread(() -> LDJNI_ToCppHelper.onAdNativeRVLoadSuccess(platform, price, 0));
    }

    public void onNativeRvLoadFailed(int platform, String message) {
        Log.i(TAG, RegionUtil.getPlatformName(platform) + " native rewarded load failed: " + message);
        onGLThread(() -> LDJNI_ToCppHelper.onAdNativeRVLoadFail(platform, 0));
    }

    public void notifyNativeRvShown(int platform) {
        onGLThread(() -> LDJNI_ToCppHelper.onAdNativeRVShow(platform));
    }

    public void notifyNativeRvFinished(int platform) {
        onGLThread(() -> LDJNI_ToCppHelper.onAdNativeRVFinish(platform));
    }

    public void notifyNativeRvClosed(int platform) {
        onGLThread(() -> LDJNI_ToCppHelper.onAdNativeRVClose(platform));
    }

    /**
     * The loaded banner goes on screen; the engine hears how long the load took (ms) and which platform served it
     * (LDJNI_ToCppHelper's banner-loaded native: LDJniHelper's onAdBannerLoadSuccessterClose binds to nothing).
     */
    public void onBannerLoaded(int platform) {
        // Ignores a late load from a banner that was replaced or released. A view reloaded through
        // showBannerOnBottomSecond still matches.
        if (platform != bannerPlatform || bannerView == null) return;
        bannerLoading = false;
        // Milliseconds since bannerLoadStart, narrowed to int for the engine call.
        int loadTime = (int) (SystemClock.uptimeMillis() - bannerLoadStart);
        String provider = RegionUtil.getPlatformName(platform);
        onGLThread(() -> LDJNI_ToCppHelper.onAdBannerLoadSuccess(loadTime, provider));
        // Placement follows the queued notice, and placeBanner then sends the size if the banner
        // is to be shown.
        placeBanner();
    }

    public void onBannerLoadFailed(int platform, String message) {
        // Only the current platform's flag is cleared. The view is kept, so
        // showBannerOnBottomSecond can retry in it.
        if (platform == bannerPlatform) bannerLoading = false;
        Log.i(TAG, RegionUtil.getPlatformName(platform) + " banner load failed: " + message);
        onGLThread(() -> LDJniHelper.onAdBannerLoadFail(platform));
    }

    // ---- paid-price history (read by the in-house auction) ----
    public void recordInterPrice(double price) {
        // Called once for each shown interstitial's paid price.
        interPriceSum += price;
        interPriceCount++;
    }

    public void recordRvPrice(double price) {
        rvPriceSum += price;
        rvPriceCount++;
    }

    /** The mean paid price of the interstitials shown so far (USD per impression), 0 before the first. */
    public double getInterPriceAverage() {
        // Example: paid prices 0.8 and 1.2 give 1.0. With no price recorded yet it returns 0,
        // avoiding a division by zero.
        return interPriceCount == 0 ? 0 : interPriceSum / interPriceCount;
    }

    public double getRvPriceAverage() {
        // Rewarded counterpart of getInterPriceAverage: the mean of recordRvPrice values, or 0
        // before the first.
        return rvPriceCount == 0 ? 0 : rvPriceSum / rvPriceCount;
    }
}
