/*
 * Drives the native-ad loaders, NativeActivity and the template views directly on the main
 * activity, recording listener and reward callbacks as strings in events. The loaders start
 * NativeActivity from their own thread, so open() polls for the started intent and builds the
 * screen from it, and the main looper clock then drives the countdowns. Template classes are built
 * by name through reflection and given NativeAd objects whose icon and advertiser follow the
 * AdsStandIn fields set before each ad is made. Engine settings, SDK flags and the default Locale
 * are reset in setUp, since the tests change them.
 */
package com.belvirex.jewelmania.ADModule.Native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.belvirex.jewelmania.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads2.NativeAdListener;
import ads2.NativeAdLoader;
import ads2.RewardedNativeAdLoader;
import unnamed.IdRes;
import unnamed.NativeTemplateIds;

/** The native ads (run from the engine in app.ads.AdsTest): the rewarded countdown and its close rule, the template choice, and what a failed screen and the templates show. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Paid reports record micros and currency, so "paid 2500 USD" stands for 0.0025 USD.
     */
    private final NativeAdListener listener = new NativeAdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailedToLoad(AdError error) { events.add("failed " + error.getCode()); }
        @Override public void onPaid(int precision, long micros, String currency) { events.add("paid " + micros + " " + currency); }
    };
    private Activity host;

    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        AdsStandIn.reset();
        // The default locale is JVM-wide and later tests change it, so English is set before each
        // test's text checks.
        Locale.setDefault(Locale.ENGLISH);
        host = Robolectric.buildActivity(JewelMania.class).setup().get();
    }

    @Test
    public void nativeRewardedCountsDownLongWithTheRewardText() throws Exception {
        // A force time of 20 s. The checks below account for 2 + 17 + 1 = 20 s before back can
        // close.
        Cocos2dxEngine.settings.put("getNativeRVForceTime", 20);
        RewardedNativeAdLoader loader = new RewardedNativeAdLoader(host, listener);
        // The first load fails with code 3 and the second succeeds, as the events list shows.
        AdsStandIn.noFill = true;
        loader.loadAd("native-rv-unit");
        idle();
        loader.loadAd("native-rv-unit");
        idle();
        loader.show();
        NativeActivity screen = open(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // After 2 s of looper time the countdown text reads 17 seconds.
        assertEquals("Reward in 17 seconds", screen.countdownText.getText().toString());
        ((TextViewOutline) screen.countdownText).applyFill();
        // After applyFill, the countdown text must not take the panel's colour.
        assertNotEquals("filled in the panel's colour", host.getColor(R.color.native_ad_panel), screen.countdownText.getCurrentTextColor());
        countDown(17);
        // Back is refused while the countdown runs.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        countDown(1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The listener has no reward callback, so the list runs from the failed load to the paid
        // report and the close.
        assertEquals(List.of("failed 3", "loaded", "opened", "paid 2500 USD", "closed"), events);
    }

    @Test
    public void templateComesFromTheAdAndTheStyleList() throws Exception {
        // style list, ad with icon, expected template root (0: none fits, the screen closes at once)
        Object[][] cases = {
                {"", true, IdRes.MAX_ROOT},
                {"" + NativeTemplateIds.FRAME, true, IdRes.FRAME_ROOT},
                {NativeTemplateIds.MAX_ICON_TOP + "_" + NativeTemplateIds.NORMAL_NO_ICON, true, IdRes.TOP_ROOT},
                {"x", false, IdRes.NORMAL_NO_ICON_ROOT},
                {"" + NativeTemplateIds.FRAME_NO_ICON, false, IdRes.FRAME_NO_ICON_ROOT},
                {"" + NativeTemplateIds.FRAME_NO_ICON, true, 0},
        };
        // German default locale, so the top template's close label is checked in German.
        Locale.setDefault(Locale.GERMAN);
        // A new loader for each case. events is cleared so a root of 0 can check loaded then
        // closed with no open.
        for (Object[] c : cases) {
            Cocos2dxEngine.settings.put("getNativeInterStyleList", c[0]);
            AdsStandIn.nativeIcon = (Boolean) c[1];
            events.clear();
            NativeAdLoader loader = new NativeAdLoader(host, listener);
            loader.loadAd("unit");
            idle();
            loader.show();
            NativeActivity screen = open(host);
            int root = (Integer) c[2];
            // Root 0: no listed template fits the ad, so the screen finishes as soon as it opens.
            if (root == 0) {
                assertTrue(screen.isFinishing());
                assertEquals(List.of("loaded", "closed"), events);
            } else {
                assertNotNull(c[0] + "", screen.findViewById(root));
                assertFalse(screen.isFinishing());
            }
            // Only the icon-top case checks the close label.
            if (root == IdRes.TOP_ROOT) assertEquals("Schließen", screen.closeButtonText.getText().toString());
        }
    }

    @Test
    public void aScreenThatCannotSetUpReportsTheCloseButNoReward() throws Exception {
        // both screens, their shared ad already cleared
        NativeActivity.nativeAd = null;
        // Both NativeActivity classes read these static fields. With no ad they finish during
        // setup and report a close to the rewarded callback, never a reward.
        NativeActivity.adCallback = null;
        NativeActivity.rewardedCallback = rewardedRecorder();
        com.belvirex.jewelmania.AdNative.NativeActivity.nativeAd = null;
        com.belvirex.jewelmania.AdNative.NativeActivity.adCallback = null;
        com.belvirex.jewelmania.AdNative.NativeActivity.rewardedAdCallback = rewardedRecorder();
        assertTrue(Robolectric.buildActivity(NativeActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(com.belvirex.jewelmania.AdNative.NativeActivity.class).setup().get().isFinishing());
        assertEquals(List.of("closed", "closed"), events);

        // the engine's native rewarded ad, which has an icon, with only a template without one
        Cocos2dxEngine.settings.put("getNativeRVStyleList", "" + NativeTemplateIds.FRAME_NO_ICON);
        AdsStandIn.noFill = true;
        // No AdMob video fill, so the native rewarded ad takes the video slot.
        LDJniHelper.prepareVideoAds(1);
        idle();
        assertTrue(LDJniHelper.showRVAd());
        // The screen finishes at once, since the only listed template has no icon and the ad has
        // one.
        assertTrue(open(host).isFinishing());
        idle();
        assertTrue(Cocos2dxEngine.calls.contains("onAdNativeRVClose(1)"));
        // The close reaches the engine without a finish, so no reward is reported.
        assertFalse(Cocos2dxEngine.calls.toString(), Cocos2dxEngine.calls.contains("onAdNativeRVFinish(1)"));
    }

    @Test
    public void templatesShowTheStoreOrTheAdvertiser() throws Exception {
        // Each NativeAd takes the advertiser set when it is made, so the first has none and its
        // secondary line shows the store.
        NativeAd storeOnly = new NativeAd(null);
        AdsStandIn.nativeAdvertiser = "Belvirex";
        NativeAd withAdvertiser = new NativeAd(null);
        for (String name : new String[]{"ADModule.Native.PopTemplateViewMax", "ADModule.Native.PopTemplateViewFrame",
                "AdNative.PopTemplateViewMax", "AdNative.PopTemplateViewFrame"}) {
            assertEquals(name, "Google Play", ((TextView) template(name, storeOnly).findViewById(R.id.secondary)).getText().toString());
            assertEquals(name, "Belvirex", ((TextView) template(name, withAdvertiser).findViewById(R.id.secondary)).getText().toString());
        }
    }

    @Test
    public void iconTopTemplatesTakeTheLanguageAndDropAnEarlierIcon() throws Exception {
        // Made before the icon is turned off, so this ad has one.
        NativeAd withIcon = new NativeAd(null);
        AdsStandIn.nativeIcon = false;
        NativeAd withoutIcon = new NativeAd(null);
        for (String name : new String[]{"ADModule.Native.PopTemplateViewMaxIconTop", "AdNative.PopTemplateViewMaxIconTop"}) {
            // An ad without an icon, given after one with an icon, must clear the drawable.
            assertNull(name, ((ImageView) template(name, withIcon, withoutIcon).findViewById(R.id.icon)).getDrawable());
        }
        // The close label for Japanese and for German default locales, set before each template is
        // built.
        Object[][] labels = {{Locale.JAPANESE, "閉じる"}, {Locale.GERMAN, "Schließen"}};
        for (Object[] c : labels) {
            Locale.setDefault((Locale) c[0]);
            View template = template("AdNative.PopTemplateViewMaxIconTop", withIcon);
            assertEquals(c[1], ((TextView) template.findViewById(R.id.txt_close)).getText().toString());
        }
    }

    @Test
    public void frameTemplatesWithoutIconShrinkOnAScreenShorterThan16To9() throws Exception {
        // Robolectric's screen is 320 x 470 px.
        for (String name : new String[]{"AdNative.PopTemplateViewFrameNoIcon", "ADModule.Native.PopTemplateViewFrameNoIcon"}) {
            // 470 / 320 = 1.469, and dividing by 16 / 9 = 1.778 gives a scale of about 0.826,
            // since this screen is shorter than 16:9.
            assertEquals(name, 470f / 320 / (16f / 9), template(name).findViewById(R.id.native_ad_view_frame).getScaleX(), 0.001f);
        }
    }

    /** A template built in code, finished as its layout would finish it, then given the ads in turn. */
    private View template(String name, NativeAd... ads) throws Exception {
        // Built with a null AttributeSet, then onFinishInflate is called by hand so the view
        // finishes its setup.
        View view = (View) Class.forName("com.belvirex.jewelmania." + name)
                .getConstructor(Context.class, AttributeSet.class).newInstance(host, null);
        // getMethod finds only public methods, so the templates must expose onFinishInflate and
        // setNativeAd publicly.
        view.getClass().getMethod("onFinishInflate").invoke(view);
        // Ads are applied in order, so a later ad replaces an earlier one.
        for (NativeAd ad : ads) view.getClass().getMethod("setNativeAd", NativeAd.class).invoke(view, ad);
        return view;
    }

    private MediationRewardedAdCallback rewardedRecorder() {
        // Clicks and impressions are not recorded, so events shows only opens, closes, rewards and
        // video progress.
        return new MediationRewardedAdCallback() {
            @Override public void onUserEarnedReward(RewardItem reward) { events.add("reward"); }
            @Override public void onVideoStart() { events.add("video start"); }
            @Override public void onVideoComplete() { events.add("video complete"); }
            @Override public void reportAdClicked() { }
            @Override public void reportAdImpression() { }
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void countDown(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The loaders start NativeActivity from a thread of their own; the test waits for it. */
    public static NativeActivity open(Activity from) throws InterruptedException {
        // Polls up to 500 x 10 ms = 5 s. getNextStartedActivity takes the oldest start not yet
        // taken.
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(10);
        }
        assertNotNull("NativeActivity started", intent);
        // The screen is built from that intent so its extras reach it, then run through create,
        // start and resume.
        return Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
    }
}
