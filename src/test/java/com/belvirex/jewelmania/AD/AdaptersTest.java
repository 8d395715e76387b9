/*
 * Loads each custom-event adapter by class name and plays the mediation host's part. The test
 * calls initialize, loads a banner, an interstitial and a rewarded ad, then shows the last two and
 * closes the NativeActivity screen each show starts. Host keeps the loaded ad and hands back a
 * Recorder, and both write into the test's one events list, so an adapter's whole run is compared
 * as one ordered list. setUp resets the static engine, SDK and log state and builds a plain
 * Activity to serve as context and launcher.
 */
package com.belvirex.jewelmania.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The custom-event adapters, driven as the mediation host drives them. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Shared by Host, Recorder and the init callback, and cleared for each adapter.
     */
    private final List<String> events = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        AdsStandIn.reset();
        ShadowLog.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void everyAdapterInitialisesLoadsAndShowsEachFormat() throws Exception {
        List<String> names = new ArrayList<>();
        // 3 formats, each with one GAM name and 12 AdMob names (_Admob, then _Admob2 to _Admob12),
        // which gives the 39 checked below.
        for (String format : new String[]{"Banner", "Interstitial", "RewardedVideo"}) {
            names.add("LDCustomEvent_GAM_" + format);
            for (int i = 1; i <= 12; i++) names.add("LDAdmobCustomEvent" + format + "_Admob" + (i == 1 ? "" : i));
        }
        assertEquals(39, names.size());
        for (String name : names) {
            // Each class needs a public no-argument constructor and must implement Adapter, or the
            // cast fails.
            Adapter adapter = (Adapter) Class.forName("com.belvirex.jewelmania.AD." + name)
                    .getDeclaredConstructor().newInstance();
            events.clear();
            adapter.initialize(host, () -> events.add("init"), Collections.emptyList());

            Host<Object> banner = new Host<>();
            // cast fits each Host to the load method's callback type. Generics are erased, so the
            // cast does nothing at runtime.
            adapter.loadBannerAd(new MediationBannerAdConfiguration(host, params(name), AdSize.BANNER), cast(banner));
            Host<MediationInterstitialAd> inter = new Host<>();
            adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(host, params(name)), cast(inter));
            Host<MediationRewardedAd> rewarded = new Host<>();
            adapter.loadRewardedAd(new MediationRewardedAdConfiguration(host, params(name)), cast(rewarded));
            // One idle delivers all three loads before any ad is read.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(name, ((com.google.android.gms.ads.mediation.MediationBannerAd) banner.ad).getView() instanceof AdView);
            inter.ad.showAd(host);
            // The interstitial screen is closed after 6 s of looper time, the rewarded one after
            // 15 s.
            closeAfterCountdown(6);
            rewarded.ad.showAd(host);
            closeAfterCountdown(15);
            // The first impression is recorded before any show, so it comes from the loads. The
            // reward has amount 1 and type native.
            assertEquals(name, List.of("init", "impression", "opened", "impression", "closed",
                    "opened", "video start", "impression", "reward 1 native", "video complete", "closed"), events);
        }
        String tag = "Jewel___";
        // The tag holds as many log lines as there are adapters, and the Admob7 interstitial line
        // carries the server parameter that params set.
        assertEquals(39, ShadowLog.getLogsForTag(tag).size());
        assertEquals("ACE request Interstitial: unit-LDAdmobCustomEventInterstitial_Admob7",
                ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains("Admob7")
                        && l.msg.contains("Interstitial")).findFirst().get().msg);
    }

    @Test
    public void noFillEndsInOnFailure() {
        Adapter adapter = new LDAdmobCustomEventRewardedVideo_Admob3();
        AdsStandIn.noFill = true;
        Host<MediationRewardedAd> rewarded = new Host<>();
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(host, params("x")), cast(rewarded));
        shadowOf(Looper.getMainLooper()).idle();
        // The only event is a failure with code 3, AdMob's no-fill code. No success reached the
        // host.
        assertEquals(List.of("failure 3"), events);
    }

    private void closeAfterCountdown(int seconds) {
        // getNextStartedActivity takes the oldest start not yet taken, so each call picks up the
        // screen the latest show opened.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<NativeActivity> screen = Robolectric.buildActivity(NativeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // closeButton is read straight off the screen and must finish it once the countdown is
        // over.
        screen.get().closeButton.performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    private static Bundle params(String name) {
        Bundle b = new Bundle();
        // The unit id reaches the adapter through the custom-event server parameter.
        b.putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, "unit-" + name);
        return b;
    }

    @SuppressWarnings("unchecked")
    private static <A, C> MediationAdLoadCallback<A, C> cast(Host<?> host) {
        return (MediationAdLoadCallback<A, C>) host;
    }

    /** The host's side of a load: keeps the ad and answers with a callback that records what it hears. */
    private class Host<A> implements MediationAdLoadCallback<A, Object> {
        A ad;

        @Override
        public Object onSuccess(A mediationAd) {
            ad = mediationAd;
            // A new Recorder for each load. It implements all three callback types, so one return
            // value fits every format.
            return new Recorder();
        }

        @Override
        public void onFailure(AdError adError) {
            // Failures go straight into events together with the error code.
            events.add("failure " + adError.getCode());
        }
    }

    private class Recorder implements MediationRewardedAdCallback,
            com.google.android.gms.ads.mediation.MediationInterstitialAdCallback,
            com.google.android.gms.ads.mediation.MediationBannerAdCallback {
        @Override public void reportAdClicked() { events.add("click"); }
        @Override public void reportAdImpression() { events.add("impression"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onUserEarnedReward(RewardItem item) { events.add("reward " + item.getAmount() + " " + item.getType()); }
        @Override public void onVideoStart() { events.add("video start"); }
        @Override public void onVideoComplete() { events.add("video complete"); }
    }
}
