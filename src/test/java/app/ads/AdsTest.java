/*
 * Drives the game's ad layer the way the native engine does. Each test calls static LDJniHelper
 * entry points, drains the main looper, then checks the callback strings that Cocos2dxEngine.calls
 * records, in order. Platforms are picked by integer id, and noFillNext arms a no-fill on the
 * matching SDK class for its next load. Engine settings, SDK flags and the call log are static, so
 * start() resets them and builds a fresh main activity before every test. Tests that destroy the
 * activity build a new one so stop() has one to tear down.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.belvirex.jewelmania.ADModule.Native.NativeAdsTest;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import com.my.target.ads.MyTargetView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import ads.AdMobAdManager;
import ads.BigoAdManager;
import ads.MyTargetAdManager;
import ads.UnityAdManager;
import ads.YandexAdManager;
import ads.inhouse.InHouseAdManager;
import inhouse.server.InHouseAdServer;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ad.banner.BigoAdView;

/** Ads driven by the engine through LDJniHelper and the coordinator. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * noFillNext ties these ids to SDK classes: 1 to the gms ads flag, 3 to Unity Ads, 6 to
     * myTarget, 9 to Yandex and 11 to Bigo.
     */
    private static final int[] PLATFORMS = {1, 3, 6, 9, 11};

    /**
     * Kept so the tests can drive the lifecycle by hand. A test that destroys the activity
     * replaces this controller before it returns.
     */
    private ActivityController<JewelMania> host;
    private JewelMania app;

    @Before
    public void start() {
        // Engine settings and the call log are static and outlive a test, so they are cleared
        // first and then given the ids this test needs.
        Cocos2dxEngine.reset();
        // myTarget slots are numbers.
        Cocos2dxEngine.settings.put("getAdInterID", "101");
        Cocos2dxEngine.settings.put("getAdRVID", "102");
        Cocos2dxEngine.settings.put("getAdBannerID", "103");
        AdsStandIn.reset();
        host = Robolectric.buildActivity(JewelMania.class).setup();
        app = host.get();
        // setup() runs create, start and resume. Settling lets work posted during start-up finish,
        // and the clear below leaves each test with only its own calls.
        settle();
        Cocos2dxEngine.calls.clear();
    }

    @After
    public void stop() {
        // Runs pause, then stop, then destroy. bannerAtTheBottom shows that these steps pause and
        // release the AdMob banner.
        host.pause().stop().destroy();
    }

    private static void settle() {
        // Runs every queued main-looper task, delayed ones included, and moves the looper clock
        // forward as needed. Tasks the code posts have therefore reached the log before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /**
     * Any id other than these five changes nothing, so the next load on it behaves as usual.
     */
    private static void noFillNext(int platform) {
        if (platform == 1) AdsStandIn.noFill = true;
        if (platform == 3) UnityAds.noFillNext = true;
        if (platform == 6) com.my.target.common.StandIn.noFillNext = true;
        if (platform == 9) com.yandex.mobile.ads.common.MobileAds.noFillNextLoad = true;
        if (platform == 11) sg.bigo.ads.StandIn.noFillNext = true;
    }

    /** Each call is in the log, each after the one before it (a name alone stands for any arguments). */
    private static void assertInOrder(String... expected) {
        // Scans forward from just past the previous match. With calls [a(1), b, a(2)] and expected
        // a, a, the first a matches index 0, at moves to 1, and the second a matches index 2. "b"
        // matches "b" or "b(...)" but not "bc".
        List<String> calls = Cocos2dxEngine.calls;
        int at = 0;
        for (String call : expected) {
            while (at < calls.size() && !(calls.get(at).equals(call) || calls.get(at).startsWith(call + "("))) at++;
            // at++ both checks that a match was found and steps past it, so one log entry never
            // satisfies two expected calls.
            assertTrue(call + " in order in " + calls, at++ < calls.size());
        }
    }

    private static boolean logged(String prefix) {
        // Ignores order: true if any entry starts with the prefix, so "onAdInterOpen" also matches
        // "onAdInterOpen(3)".
        return Cocos2dxEngine.calls.stream().anyMatch(c -> c.startsWith(prefix));
    }

    @Test
    public void interstitialOnEachPlatform() {
        for (int p : PLATFORMS) {
            // Cleared per platform so one platform's calls cannot satisfy the next platform's
            // order check.
            Cocos2dxEngine.calls.clear();
            LDJniHelper.prepareInterstitialAd(p);
            settle();
            assertTrue(LDJniHelper.isInterstitialAdAvailable());
            assertTrue(LDJniHelper.showInterAd());
            settle();
            // The reset must leave no interstitial available, or the next platform's availability
            // check would pass on a leftover ad.
            LDJniHelper.resetInterAd();
            assertFalse(LDJniHelper.isInterstitialAdAvailable());
            assertInOrder("onAdInterLoadStart()", "onAdInterLoadSuccess(" + p + ",0.0)", "onAdInterOpen(" + p + ")", "onAdInterClose(" + p + ")");
            // Every load reports price 0.0, so the paid price must arrive through its own call
            // after the show.
            assertTrue(p + ": " + Cocos2dxEngine.calls, logged("onAdInterPaidPrice("));
        }
        // Five shows, one per platform. An average of 0.0025 is what a paid price of 0.0025 on
        // each show gives.
        assertEquals(0.0025, AdManager.instance.getInterPriceAverage(), 1e-9);
    }

    @Test
    public void rewardedVideoOnEachPlatform() {
        for (int p : PLATFORMS) {
            Cocos2dxEngine.calls.clear();
            LDJniHelper.prepareVideoAds(p);
            settle();
            assertTrue(LDJniHelper.isVideoAdAvailable());
            LDJniHelper.showRVAd();
            settle();
            LDJniHelper.resetVideoAds();
            assertFalse(LDJniHelper.isVideoAdAvailable());
            // Finish sits between show and close, so the reward is reported before the video
            // closes.
            assertInOrder("onAdRVLoadStart()", "onAdRVLoadSuccess(" + p + ",0.0)", "onAdRVShow(" + p + ")", "onAdRVFinish(" + p + ")",
                    "onAdRVClose(" + p + ")");
            assertTrue(p + ": " + Cocos2dxEngine.calls, logged("onAdRVPaidPrice("));
        }
        assertEquals(0.0025, AdManager.instance.getRvPriceAverage(), 1e-9);
    }

    /** Each platform's show answers true once it has shown its loaded ad. */
    @Test
    public void showAnswersTrueOnceShown() throws InterruptedException {
        // All five rewarded loads and a Unity interstitial are pending together, and one settle
        // completes them before the direct show calls.
        for (int p : PLATFORMS) LDJniHelper.prepareVideoAds(p);
        LDJniHelper.prepareInterstitialAd(3);
        settle();
        // Each manager is called directly, skipping LDJniHelper's choice of platform, so each
        // platform's own show result is checked.
        assertTrue(AdMobAdManager.INSTANCE.showRewarded());
        assertTrue(UnityAdManager.instance.showRewardVideo());
        assertTrue(UnityAdManager.instance.showInterstitial());
        assertTrue(MyTargetAdManager.instance.showRewardVideo());
        assertTrue(YandexAdManager.instance.showRewarded());
        assertTrue(BigoAdManager.instance.showRewardVideo());
        assertTrue(AdMobAdManager.INSTANCE.showNativeRewarded());
        // The native rewarded show starts NativeActivity. open waits for that start, fails the
        // test if it never comes, and sets the screen up.
        NativeAdsTest.open(app);
        settle();
    }

    /** An interstitial shown again before its close fails to show, and its open is still followed by a close. */
    @Test
    public void interstitialThatFailsToShowStillCloses() {
        // Only AdMob, myTarget and Bigo are driven here.
        for (int p : new int[] {1, 6, 11}) {
            Cocos2dxEngine.calls.clear();
            LDJniHelper.prepareInterstitialAd(p);
            settle();
            // The second show comes before any settle, so it arrives while the first is still
            // open.
            if (p == 1) { AdMobAdManager.INSTANCE.showInterstitial(); AdMobAdManager.INSTANCE.showInterstitial(); }
            if (p == 6) { MyTargetAdManager.instance.showInterstitial(); MyTargetAdManager.instance.showInterstitial(); }
            if (p == 11) { BigoAdManager.instance.showInterstitial(); BigoAdManager.instance.showInterstitial(); }
            settle();
            LDJniHelper.resetInterAd();
            // Two opens and two closes: the failed second show still reports a matching open and
            // close, so every open in the log is paired with a close.
            assertEquals(p + ": " + Cocos2dxEngine.calls, 2, Cocos2dxEngine.calls.stream().filter(c -> c.equals("onAdInterOpen(" + p + ")")).count());
            assertEquals(p + ": " + Cocos2dxEngine.calls, 2, Cocos2dxEngine.calls.stream().filter(c -> c.equals("onAdInterClose(" + p + ")")).count());
        }
    }

    @Test
    public void noFillFailsTheLoadAndNothingShows() {
        for (int p : PLATFORMS) {
            Cocos2dxEngine.calls.clear();
            // Armed before each load, since the video load below needs its own no-fill.
            noFillNext(p);
            LDJniHelper.prepareInterstitialAd(p);
            settle();
            assertInOrder("onAdInterLoadStart()", "onAdInterLoadFail(" + p + ")");
            assertFalse(LDJniHelper.isInterstitialAdAvailable());
            assertFalse(LDJniHelper.showInterAd());
            LDJniHelper.resetInterAd();
            if (p != 1) { // AdMob's native rewarded ad stands in for a missing video (nativeRewardedTakesOverOnAdMob)
                noFillNext(p);
                LDJniHelper.prepareVideoAds(p);
                settle();
                assertTrue(logged("onAdRVLoadFail(" + p + ")"));
                assertFalse(LDJniHelper.isVideoAdAvailable());
                assertFalse(LDJniHelper.showRVAd());
                LDJniHelper.resetVideoAds();
            }
            settle();
            // After a failed load neither format may open. The prefixes match any platform.
            assertFalse(p + ": " + Cocos2dxEngine.calls, logged("onAdInterOpen") || logged("onAdRVShow"));
        }
    }

    @Test
    public void dispatchByPlatformId() {
        // Several platforms at once: a show plays the first asked of the ready ones, then the next.
        LDJniHelper.prepareInterstitialAd(11);
        LDJniHelper.prepareInterstitialAd(3);
        // 7 is none of the known ids: its load fails while 11 and 3 still load.
        LDJniHelper.prepareInterstitialAd(7);
        settle();
        assertInOrder("onAdInterLoadSuccess(11,0.0)", "onAdInterLoadSuccess(3,0.0)");
        assertTrue(logged("onAdInterLoadFail(7)"));
        // The first show takes 11, the first requested of the ready ones, and leaves 3 loaded.
        LDJniHelper.showInterAd();
        settle();
        assertInOrder("onAdInterOpen(11)", "onAdInterClose(11)");
        assertFalse(logged("onAdInterOpen(3)"));
        // The second show finds 3 and answers true, and after it no interstitial is left.
        assertTrue(LDJniHelper.showInterAd());
        settle();
        assertInOrder("onAdInterOpen(11)", "onAdInterOpen(3)");
        assertFalse(LDJniHelper.isInterstitialAdAvailable());
        LDJniHelper.resetInterAd();
    }

    /** The in-house ad (301) bids above the AdMob ad's load price, so a show plays it first. */
    @Test
    public void inHouseWinsTheShowWithItsPrice() throws Exception {
        // A local in-house ad server. The finally block stops it even when an assertion fails.
        InHouseAdServer server = InHouseAdServer.start();
        InHouseAdManager.serverUrl = server.url();
        try {
            LDJniHelper.prepareInterstitialAd(1); // an AdMob impression gives the auction its paid-price history
            settle();
            LDJniHelper.showInterAd();
            settle();
            // A fresh AdMob load and the in-house load now compete for the next show.
            LDJniHelper.prepareInterstitialAd(1);
            LDJniHelper.prepareInterstitialAd(301);
            // The in-house load goes through the server, so the loop sleeps real time between
            // settles until its success appears, up to 200 x 20 ms = 4 s.
            for (int i = 0; i < 200 && !logged("onAdInterLoadSuccess(301,"); i++) {
                Thread.sleep(20);
                settle();
            }
            // Its price of 0.005 is above the 0.0 that the AdMob load reported, which is why the
            // show plays it first.
            assertTrue(Cocos2dxEngine.calls.toString(), logged("onAdInterLoadSuccess(301,0.005)"));
            LDJniHelper.showInterAd();
            settle();
            assertInOrder("onAdInterOpen(301)");
            assertTrue(LDJniHelper.isInterstitialAdAvailable()); // the AdMob ad is still there
            LDJniHelper.resetInterAd();
        } finally {
            server.stop();
        }
    }

    /** The native interstitial shown in NativeActivity, closed after its countdown. */
    @Test
    public void nativeInterstitialInNativeActivity() throws InterruptedException {
        // Native interstitial on platform 1. Its paid price of 0.0025 is reported between open and
        // close.
        LDJniHelper.loadNativeInterAd(1);
        settle();
        assertTrue(LDJniHelper.isNativeInterAdLoaded());
        assertTrue(LDJniHelper.showNativeInterAd());
        NativeActivity screen = openedNativeActivity();
        // The click happens only after openedNativeActivity has run the countdown, when the screen
        // allows closing.
        NativeActivity.getCloseButton(screen).performClick();
        settle();
        assertFalse(LDJniHelper.isNativeInterAdLoaded());
        LDJniHelper.resetNativeInterAd();
        assertInOrder("onAdNativeInterLoadStart()", "onAdNativeInterLoadSuccess(1,0.0)", "onAdNativeInterOpen(1)",
                "onAdNativeInterPaidPrice(0.0025)", "onAdNativeInterClose(1)");
    }

    /** Without an AdMob rewarded video, the native rewarded ad asked for beside it plays instead. */
    @Test
    public void nativeRewardedTakesOverOnAdMob() throws InterruptedException {
        // AdMob's video gets no fill. The native rewarded load, started right after the video
        // load, keeps a video available.
        AdsStandIn.noFill = true;
        LDJniHelper.prepareVideoAds(1);
        settle();
        assertTrue(LDJniHelper.isVideoAdAvailable());
        assertTrue(LDJniHelper.showRVAd());
        NativeActivity.getCloseButton(openedNativeActivity()).performClick();
        settle();
        assertFalse(LDJniHelper.isVideoAdAvailable());
        LDJniHelper.resetVideoAds();
        // The native load starts before the video load fails. Its success carries a third field,
        // here 0.
        assertInOrder("onAdRVLoadStart()", "onAdNativeRVLoadStart()", "onAdRVLoadFail(1)", "onAdNativeRVLoadSuccess(1,0.0,0)",
                "onAdNativeRVShow(1)", "onAdNativeRVPaidPrice(0.0025)", "onAdNativeRVFinish(1)", "onAdNativeRVClose(1)");
    }

    /** The screen the native-ad loader starts from its own thread, run through its countdown. */
    private NativeActivity openedNativeActivity() throws InterruptedException {
        NativeActivity screen = NativeAdsTest.open(app);
        // The screen refuses to close before its countdown ends.
        assertFalse(NativeActivity.isCanClose(screen));
        // 20 s of looper time covers the countdowns in these setups, after which the close is
        // allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(NativeActivity.isCanClose(screen));
        return screen;
    }

    @Test
    public void bannerAtTheBottom() {
        // android.R.id.content is the activity's root frame, where the banner views are added.
        ViewGroup content = app.findViewById(android.R.id.content);
        LDJniHelper.showBannerAdOnBottom(11, true);
        settle();
        View banner = BigoAdManager.instance.getBannerView();
        assertSame(content, banner.getParent());
        // Bottom-centred within that frame.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(LDJniHelper.isDisplayingBannerAd());
        // The size handed to the engine comes after the show notification, here 320.0 by 50.0.
        assertInOrder("onAdBannerLoadSuccess", "postWillShowBannerAdNotification()", "setBannerAdHeightInternal(320.0,50.0)");

        // Dismiss clears the display flag, and a show with no settle raises it again at once.
        LDJniHelper.dismissBannerAd();
        assertFalse(LDJniHelper.isDisplayingBannerAd());
        LDJniHelper.showBannerAdOnBottom(11, true);
        assertTrue(LDJniHelper.isDisplayingBannerAd());
        // Remove detaches the view from the frame.
        LDJniHelper.removeBannerAd();
        assertNull(banner.getParent());
        LDJniHelper.showBannerAdOnBottomSecond(11, true); // a new ad in the same view
        settle();
        assertSame(content, banner.getParent());

        // AdMob's banner is paused and resumed with the activity, destroyed with it.
        LDJniHelper.showBannerAdOnBottom(1, true);
        settle();
        AdView adView = AdMobAdManager.INSTANCE.getBannerView();
        // Showing the AdMob banner takes Bigo's view off the frame.
        assertNull(banner.getParent());
        assertSame(content, adView.getParent());
        // The AdMob banner reports its earnings as 0.0025 in USD.
        assertTrue(logged("onBannerAdEarnSuccess(0.0025,USD)"));
        host.pause();
        assertTrue(adView.isPaused());
        host.resume();
        assertFalse(adView.isPaused());
        // Destroying the activity detaches the view, drops the manager's reference and ends the
        // display.
        host.pause().stop().destroy();
        assertNull(adView.getParent());
        assertNull(AdMobAdManager.INSTANCE.getBannerView());
        assertFalse(LDJniHelper.isDisplayingBannerAd());
        // A new activity for stop() to tear down.
        host = Robolectric.buildActivity(JewelMania.class).setup();
    }

    /** After a remove and a show again, destroying the activity still destroys the view the banner is shown in. */
    @Test
    public void bannerViewDestroyedAfterRemoveAndShowAgain() {
        ViewGroup content = app.findViewById(android.R.id.content);
        for (int p : PLATFORMS) {
            LDJniHelper.showBannerAdOnBottom(p, true);
            settle();
            // The banner is the last child added to the frame.
            View banner = content.getChildAt(content.getChildCount() - 1);
            LDJniHelper.removeBannerAd();
            LDJniHelper.showBannerAdOnBottomSecond(p, true);
            settle();
            assertSame(content, banner.getParent());
            // The activity is gone before the reload, which is the case under test.
            host.pause().stop().destroy();
            Cocos2dxEngine.calls.clear();
            // The reload into the old view is asked with no-fill armed. "onAdBannerLoad" is a
            // prefix of both the success and the fail calls, and the check must find neither.
            noFillNext(p);
            if (p == 1) AdMobAdManager.INSTANCE.requestBanner((AdView) banner);
            if (p == 3) UnityAdManager.instance.reloadBanner((BannerView) banner);
            if (p == 6) MyTargetAdManager.instance.reloadBanner((MyTargetView) banner);
            if (p == 9) YandexAdManager.instance.reloadBanner((BannerAdView) banner);
            if (p == 11) BigoAdManager.instance.reloadBanner((BigoAdView) banner);
            settle();
            assertFalse(p + ": " + Cocos2dxEngine.calls, logged("onAdBannerLoad"));
            // A new activity and content frame for the next platform, and for stop().
            host = Robolectric.buildActivity(JewelMania.class).setup();
            content = host.get().findViewById(android.R.id.content);
        }
    }

    @Test
    public void bannerNoFill() {
        sg.bigo.ads.StandIn.noFillNext = true;
        LDJniHelper.showBannerAdOnBottom(11, true);
        settle();
        assertTrue(logged("onAdBannerLoadFail(11)"));
        assertFalse(LDJniHelper.isDisplayingBannerAd());
        // A failed load never hands a banner size to the engine.
        assertFalse(logged("setBannerAdHeightInternal"));
    }

    @Test
    public void startUpAndConsent() throws InterruptedException {
        // After one settle, the AdMob, Bigo and Unity SDKs must all be initialised and the engine
        // told.
        LDJniHelper.initializeAds(false);
        settle();
        assertTrue(MobileAds.isInitialized() && BigoAdSdk.isInitialized() && UnityAds.isInitialized());
        assertTrue(Cocos2dxEngine.calls.contains("onAdInitFinish()"));
        // Polls real time, up to 100 x 20 ms, for the advertising id to reach AdManager.
        for (int i = 0; i < 100 && !AdvertisingIdClient.id.equals(AdManager.instance.advertisingId); i++) Thread.sleep(20);
        assertEquals(AdvertisingIdClient.id, AdManager.instance.advertisingId);

        // No consent state to be had: nothing is handed on.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // The consent map belongs to the shared analytics instance, so it is cleared before the
        // check.
        analytics.consent.clear();
        // A failed consent update must leave the map empty.
        UserMessagingPlatform.failUpdate = true;
        LDJniHelper.initGDPRUMP();
        settle();
        assertTrue(analytics.consent.isEmpty());
        // UserMessagingPlatform flags are static, so each is put back after its part.
        UserMessagingPlatform.failUpdate = false;

        // Consent asked where it is required: storage and measurement granted, personalisation and user data not.
        UserMessagingPlatform.consentRequired = true;
        UserMessagingPlatform.userChoices = "1110000000";
        LDJniHelper.initGDPRUMP();
        settle();
        assertEquals(ConsentStatus.GRANTED, analytics.consent.get(ConsentType.ANALYTICS_STORAGE));
        assertEquals(ConsentStatus.GRANTED, analytics.consent.get(ConsentType.AD_STORAGE));
        assertEquals(ConsentStatus.DENIED, analytics.consent.get(ConsentType.AD_USER_DATA));
        assertEquals(ConsentStatus.DENIED, analytics.consent.get(ConsentType.AD_PERSONALIZATION));
        // When consent is required, the privacy options entry point must be reported as required
        // too.
        assertTrue(LDJniHelper.isUMPPrivacyOptionsRequired());
        UserMessagingPlatform.userChoices = "11111111111";
        // Reopening the form with new choices updates the map again, this time granting
        // personalisation.
        LDJniHelper.showUMPPrivacyOptionsForm();
        settle();
        assertEquals(ConsentStatus.GRANTED, analytics.consent.get(ConsentType.AD_PERSONALIZATION));
        UserMessagingPlatform.consentRequired = false;

        LDJniHelper.initAdmobSDK(false); // the kill switch
        // The in-house manager is a shared instance, so its flag is restored for later tests.
        assertFalse(InHouseAdManager.instance.enabled);
        InHouseAdManager.instance.enabled = true;
    }
}
