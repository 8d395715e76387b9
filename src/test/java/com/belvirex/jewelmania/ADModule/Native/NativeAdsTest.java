package com.belvirex.jewelmania.ADModule.Native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdsStandIn;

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
import unnamed.AdPlatformIds;
import unnamed.IdRes;

/** The native ads (run from the engine in app.ads.AdsTest): the rewarded countdown and its close rule, and the template choice. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final List<String> events = new ArrayList<>();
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
        Locale.setDefault(Locale.ENGLISH);
        host = Robolectric.buildActivity(JewelMania.class).setup().get();
    }

    @Test
    public void nativeRewardedCountsDownLongWithTheRewardText() throws Exception {
        Cocos2dxEngine.settings.put("getNativeRVForceTime", 20);
        RewardedNativeAdLoader loader = new RewardedNativeAdLoader(host, listener);
        AdsStandIn.noFill = true;
        loader.loadAd3("native-rv-unit");
        idle();
        loader.loadAd3("native-rv-unit");
        idle();
        loader.show();
        NativeActivity screen = open(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Reward in 17 seconds", screen.countdownText.getText().toString());
        ((TextViewOutline) screen.countdownText).applyFill();
        assertNotEquals("filled in the panel's colour", host.getColor(R.color.native_ad_panel), screen.countdownText.getCurrentTextColor());
        countDown(17);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        countDown(1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("failed 3", "loaded", "opened", "paid 2500 USD", "closed"), events);
    }

    @Test
    public void templateComesFromTheAdAndTheStyleList() throws Exception {
        // style list, ad with icon, expected template root (0: none fits, the screen closes at once)
        Object[][] cases = {
                {"", true, IdRes.MAX_ROOT},
                {"" + AdPlatformIds.FRAME, true, IdRes.FRAME_ROOT},
                {AdPlatformIds.MAX_ICON_TOP + "_" + AdPlatformIds.NORMAL_NO_ICON, true, IdRes.TOP_ROOT},
                {"x", false, IdRes.NORMAL_NO_ICON_ROOT},
                {"" + AdPlatformIds.FRAME_NO_ICON, false, IdRes.FRAME_NO_ICON_ROOT},
                {"" + AdPlatformIds.FRAME_NO_ICON, true, 0},
        };
        Locale.setDefault(Locale.GERMAN);
        for (Object[] c : cases) {
            Cocos2dxEngine.settings.put("getNativeInterStyleList", c[0]);
            AdsStandIn.nativeIcon = (Boolean) c[1];
            events.clear();
            NativeAdLoader loader = new NativeAdLoader(host, listener);
            loader.loadAd2("unit");
            idle();
            loader.show();
            NativeActivity screen = open(host);
            int root = (Integer) c[2];
            if (root == 0) {
                assertTrue(screen.isFinishing());
                assertEquals(List.of("loaded", "closed"), events);
            } else {
                assertNotNull(c[0] + "", screen.findViewById(root));
                assertFalse(screen.isFinishing());
            }
            if (root == IdRes.TOP_ROOT) assertEquals("Schließen", screen.secondaryView.getText().toString());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void countDown(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The loaders start NativeActivity from a thread of their own; the test waits for it. */
    public static NativeActivity open(Activity from) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(10);
        }
        assertNotNull("NativeActivity started", intent);
        return Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
    }
}
