/*
 * Exercises the engine-facing helpers LDJniHelper, LDDeviceHelper, LDJniUmengHelper and
 * LDJniReviewHelper's neighbours against a JewelMania started in Robolectric, with the shadows set
 * to the locale, device, memory, network, package and alarm states each check needs. setUp clears
 * the engine log, the remote-config server values and the fetch-failure flag. tearDown restores
 * the default locale and zeroes the static memory sizes, because tests change both and both
 * outlive a test. Most tests call start() first; tests that change screen qualifiers or the fetch
 * outcome do so before it, since start-up reads them.
 */
package com.belvirex.jewelmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The engine's services, each called from its engine entry with JewelMania created. */
@RunWith(RobolectricTestRunner.class)
public class LDJniHelperTest {
    /**
     * Captured when the test instance is built, so tearDown can restore the default locale that
     * localeAndRegion changes.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<JewelMania> host;
    private JewelMania app;

    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig.fetchFails = false;
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // These static fields keep memory sizes between calls; zeroing them stops one test's
        // readings from leaking into the next.
        LDDeviceHelper.gMemoryTotalSize = 0;
        LDDeviceHelper.gMemoryAvailable = 0;
    }

    private void start() {
        // setup() takes the activity through create, start and resume before any helper is called.
        host = Robolectric.buildActivity(JewelMania.class).setup();
        app = host.get();
        // Drains what start-up posted, so its work has run before the test checks anything.
        idle();
    }

    private static void idle() {
        // Helpers that post to the main thread take effect only once the looper runs, so checks
        // after such calls idle first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device language and country, and the language mapping and region lists it rests on. */
    @Test
    public void localeAndRegion() {
        start();
        // locale, type, name, flags: traditional Chinese, RU, CN, GDPR, banner country
        String[][] rows = {
                {"en_US", "1", "English", "-----"}, {"en_IN", "6", "India_En", "-----"},
                {"hi_IN", "7", "India_Hi", "-----"}, {"zh_TW", "18", "Chinese_TW", "T----"},
                {"zh_CN", "17", "Chinese", "--C--"}, {"fr_FR", "3", "French", "---G-"},
                {"ru_RU", "2", "Russian", "-R---"}, {"en_GB", "1", "English", "---G-"},
                {"sw_KE", "22", "Other", "-----"}, {"uk_UA", "22", "Other", "----B"},
                {"es_MX", "11", "Spanish", "----B"}, {"nb_NO", "22", "Other", "-----"},
                {"id_ID", "8", "Indonesia", "-----"},
        };
        for (String[] row : rows) {
            // Each row's locale is split on the underscore into language and country, for example
            // "zh_TW" gives zh and TW.
            String[] lc = row[0].split("_");
            Locale.setDefault(new Locale(lc[0], lc[1]));
            // The five flags form one string in the row's order, a letter where true and a dash
            // where false, so zh_CN gives "--C--".
            String flags = (LDJniHelper.isTraditionalChineseLanguage() ? "T" : "-") + (LDJniHelper.isCountry_RU() ? "R" : "-")
                    + (LDJniHelper.isCountry_CN() ? "C" : "-") + (LDJniHelper.isGDPRCountry() ? "G" : "-")
                    + (LDJniHelper.isAdNeedShowBannerCountry() ? "B" : "-");
            assertEquals(row[0], Integer.parseInt(row[1]), LDJniHelper.getDeviceLanguageType());
            assertEquals(row[0], row[2], LDJniHelper.getDeviceLanguageTypeName());
            assertEquals(row[0], row[3], flags);
            // In every row the privacy-policy alert is asked for exactly when traditional Chinese
            // is detected.
            assertEquals(row[0], LDJniHelper.isTraditionalChineseLanguage(), LDJniHelper.alertPrivacyPolicy());
            // The country code is the locale's country as set, for example KE for sw_KE.
            assertEquals(lc[1], LDJniHelper.getDeviceCountryCode());
        }
    }

    /** What the device tells about itself; the identifier is kept in the preferences. */
    @Test
    public void deviceFacts() throws Exception {
        // Set before start so the activity gets a 360x640dp xhdpi screen; at xhdpi's 2x density
        // that is 720x1280 pixels, and the longer side, 1280, is expected below.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        start();
        // The identifier is held in a private static field; setting it to null by reflection
        // forces getDeviceIdentifier to produce or read the id again.
        Field cache = LDDeviceHelper.class.getDeclaredField("m_deviceIDCache");
        cache.setAccessible(true);
        cache.set(null, null);
        String id = LDDeviceHelper.getDeviceIdentifier();
        assertTrue(id, id.endsWith("-5"));
        // The id is written to DeviceInfo.xml under LDDeviceID, which is where it is found again
        // once the field is cleared.
        assertEquals(id, app.getSharedPreferences("DeviceInfo.xml", Context.MODE_PRIVATE).getString("LDDeviceID", null));
        cache.set(null, null);
        // With the field cleared a second time, the same id comes back from the preferences.
        assertEquals(id, LDDeviceHelper.getDeviceIdentifier());

        assertEquals("robolectric", LDDeviceHelper.getDeviceModel());
        // The version reads as the SDK level followed by the release in parentheses, here 35 and
        // 15.
        assertEquals("Android: 35(15)", LDDeviceHelper.getSimpleSystemVersion());
        // The brand is given surrounding spaces; getDeviceBrand still returns DEVICE_BRAND_XIAOMI,
        // so the spaces do not stop the match.
        ShadowBuild.setBrand(" xiaomi ");
        assertEquals(LDDeviceHelper.DEVICE_BRAND_XIAOMI, LDDeviceHelper.getDeviceBrand());
        assertEquals(1280, LDDeviceHelper.getScreenLengthInPixel());
        assertEquals(0, LDJniHelper.getAndroidPNotchHeight());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // MemoryInfo holds bytes; shifting left by 20 multiplies by 1048576, so 3072 << 20 bytes
        // reads back as 3072 MB.
        memory.totalMem = 3072L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(3072, LDJniHelper.getMemoryTotalSizeM());
        assertEquals(1024, LDJniHelper.getMemoryFreeSizeM());
    }

    /** The can-show-ad, high-ANR, interstitial, banner and low-CPU gates by device name and memory. */
    @Test
    public void deviceGates() {
        start();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Build.DEVICE, total memory MB, gates: ad, high ANR, interstitial, banner
        Object[][] rows = {
                {"robolectric", 0, "A-IB"}, {"tiare", 0, "-HIB"}, {"pettyl", 0, "-HI-"}, {"HWHRY-H", 0, "A---"},
                {"robolectric", 512, "-HIB"}, {"SM-T285", 512, "A-IB"}, {"robolectric", 1024, "A-IB"},
        };
        for (Object[] row : rows) {
            ShadowBuild.setDevice((String) row[0]);
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            // Row megabytes become bytes by the same shift; robolectric at 0 MB passes the ad,
            // interstitial and banner gates, while robolectric at 512 MB fails the ad gate and
            // counts as high-ANR.
            memory.totalMem = ((Integer) row[1]).longValue() << 20;
            shadowOf(activityManager).setMemoryInfo(memory);
            // Zeroing the stored total before each row makes the helpers read this row's
            // MemoryInfo rather than the previous row's value.
            LDDeviceHelper.gMemoryTotalSize = 0;
            // Gates are read in the row's order, letter when true, dash when false, so SM-T285 at
            // 512 MB gives "A-IB" where robolectric at 512 MB gives "-HIB".
            String gates = (LDJniHelper.isCanShowAdDevice() ? "A" : "-") + (LDJniHelper.isHighANRDevice() ? "H" : "-")
                    + (LDJniHelper.isCanShowInterstitialAdDevice() ? "I" : "-") + (LDDeviceHelper.isCanShowBannerAdDevice() ? "B" : "-");
            assertEquals(row[0] + " " + row[1], row[2], gates);
        }
        // No "Hardware" line on this host's /proc/cpuinfo (or an unlisted one): not a low-end CPU.
        assertFalse(LDJniHelper.isLowCpuDevice());
    }

    /** Network, audio and app facts. */
    @Test
    public void networkAudioAndAppFacts() throws Exception {
        start();
        assertEquals("Jewel Mania", LDJniHelper.getAppName());
        assertEquals("com.belvirex.jewelmania", LDJniHelper.getAppPackageName());
        assertEquals("1.0.0", LDJniHelper.getAppVersion());
        assertEquals(21, LDJniHelper.getChannel());
        assertTrue(LDJniHelper.isAndroid_Google() && !LDJniHelper.isAndroid_Amazon() && !LDJniHelper.isAndroid_HuaWei());
        assertTrue(LDJniHelper.isInstalledApp("com.belvirex.jewelmania"));
        assertFalse(LDJniHelper.isInstalledApp("com.other.game"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each pass gives the active network a single transport; wifi and cellular count as
        // available, ethernet does not.
        int[][] transports = {{NetworkCapabilities.TRANSPORT_WIFI}, {NetworkCapabilities.TRANSPORT_CELLULAR}, {NetworkCapabilities.TRANSPORT_ETHERNET}};
        boolean[] available = {true, true, false};
        for (int i = 0; i < transports.length; i++) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transports[i][0]);
            // The capabilities are attached to the current active network, which is the one
            // isNetworkAvailable inspects.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            assertEquals(available[i], LDJniHelper.isNetworkAvailable());
        }

        WifiManager wifi = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Wifi switched on but without connection info does not count; once the connection info
        // carries an address, isWiFiAvailable turns true.
        assertFalse(LDJniHelper.isWiFiAvailable());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(wifi).setConnectionInfo(info);
        assertTrue(LDJniHelper.isWiFiAvailable());

        // isOtherAudioPlaying follows the audio manager's music-active state, false until it is
        // set.
        assertFalse(LDJniHelper.isOtherAudioPlaying());
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        assertTrue(LDJniHelper.isOtherAudioPlaying());
    }

    /** Dialogs shown and tracked; one progress dialog at a time; nothing once destroyed. */
    @Test
    public void dialogs() {
        start();
        LDJniHelper.showAlert("Title", "Message", "OK");
        LDJniHelper.showPrivacyAlert("Privacy", "Text", "No", "Yes");
        LDJniHelper.showWaitingScreen("Loading");
        LDJniHelper.IapMgrShowLoading("Buying");
        // The show calls post their dialog work, so nothing is visible until the looper idles.
        idle();
        // Only the two alerts are tracked in alertDialogs; the waiting screen and the IAP loading
        // both go to the single progressDialog.
        assertEquals(2, app.alertDialogs.size());
        AlertDialog privacy = app.alertDialogs.get(1);
        assertTrue(privacy.isShowing());
        assertEquals("No", privacy.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The waiting screen came first and the IAP loading did not replace it, so while one
        // progress dialog is up a second request keeps the first message.
        assertEquals("Loading", shadowOf(app.progressDialog).getMessage().toString());

        LDJniHelper.dismissWaitingScreen();
        LDJniHelper.IapMgrShowLoading("Buying");
        idle();
        // Once the waiting screen is dismissed, the same loading call does show, with its own
        // message.
        assertEquals("Buying", shadowOf(app.progressDialog).getMessage().toString());
        LDJniHelper.IapMgrDismissLoading();
        privacy.dismiss();
        idle();
        assertNull(app.progressDialog);
        // Dismissing the privacy dialog drops it from alertDialogs, leaving the first alert, and
        // dismissing the loading sets progressDialog back to null.
        assertEquals(1, app.alertDialogs.size());

        // Destroy dismisses and forgets the remaining alert, and show calls after it add no alert
        // and create no progress dialog.
        host.pause().stop().destroy();
        LDJniHelper.showAlert("Title", "Late", "OK");
        LDJniHelper.showWaitingScreen("Late");
        idle();
        assertTrue(app.alertDialogs.isEmpty());
        assertNull(app.progressDialog);
    }

    /** Store link, web fallback when no store app is there, web page, feedback mail. */
    @Test
    public void outboundIntents() {
        start();
        // The engine setting supplies the player id that the support mail body reports.
        Cocos2dxEngine.settings.put("getServerPlayerNodeID", "player-7");
        // These calls match urls by index: openRateUrl points at this app's own package and
        // openCommendUrl at another app's.
        Runnable[] calls = {() -> LDJniHelper.openAppStore("com.example.game"), LDJniHelper::openRateUrl, LDJniHelper::openCommendUrl,
                () -> LDJniHelper.openUrl("https://example.org/privacy")};
        String[] urls = {"market://details?id=com.example.game", "market://details?id=com.belvirex.jewelmania",
                "market://details?id=com.phonemaster.jewelhunter", "https://example.org/privacy"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }

        // The mail goes through a chooser titled with the last argument; the send intent inside
        // carries the recipient, the subject and a body made of the message plus app version,
        // device and player id.
        LDJniHelper.openSupportMail("help@example.org", "Feedback", "It crashed", "Send mail");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"help@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("It crashed\n") && body.contains("App Version: 1.0.0") && body.contains("Device: robolectric")
                && body.contains("User ID: player-7"));

        // No app takes market:// links: the store's web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser that handles http VIEW links is registered; with activity checks on, market
        // links find no handler, so openAppStore falls back to the store's http page.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        LDJniHelper.openAppStore("com.example.game");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.game", started().getDataString());
    }

    private Intent started() {
        // Idles first so the posted activity start has happened, then takes the next started
        // activity's intent.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A notification shows its text after its delay; cancel stops the scheduled ones; gameExit finishes. */
    @Test
    public void notificationsAndExit() {
        start();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Auto-schedule lets alarms fire as the looper's clock moves forward, so idleFor drives
        // the notification.
        ShadowAlarmManager.setAutoSchedule(true);
        // The delay is in seconds: after 59 s nothing is shown, and one more second brings the
        // notification.
        LDJniHelper.scheduleLocalNotification(60, "Your lives are full");
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, shadowOf(notifications).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        // The title is the app name; the text is the one passed in.
        assertEquals("Jewel Mania", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your lives are full", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        LDJniHelper.scheduleLocalNotification(30, "Daily bonus");
        LDJniHelper.scheduleLocalNotification(90, "Come back");
        // Cancelling right after scheduling removes both pending alarms before either fires.
        LDJniHelper.cancelAllLocalNotifications();
        idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // The count is back to 0 five minutes later, so the cancel also removed the notification
        // already shown.
        assertEquals(0, shadowOf(notifications).size());

        LDJniHelper.gameExit();
        // gameExit posts its work, so the activity is finishing only after the looper runs.
        idle();
        assertTrue(app.isFinishing());
    }

    /** Remote-config values, the fetched flag, and a reload after a failed fetch. */
    @Test
    public void remoteConfig() {
        // Set before start, so the fetch made during start-up fails.
        FirebaseRemoteConfig.fetchFails = true;
        start();
        assertFalse(LDJniHelper.isFirebaseRemoteSuccess());
        // After a failed fetch the local defaults are still readable, so test returns "local".
        assertEquals("local", LDJniHelper.getFireBaseRemoteConfig("test"));

        FirebaseRemoteConfig.fetchFails = false;
        FirebaseRemoteConfig.serverValues.put("AB_Test", "2");
        // A reload after the failure fetches again; once the looper runs, the success flag is set
        // and server values win over defaults.
        LDJniHelper.reloadFireBaseRemoteConfig();
        idle();
        assertTrue(LDJniHelper.isFirebaseRemoteSuccess());
        assertEquals("2", LDJniHelper.getFireBaseRemoteConfig("AB_Test"));
        // A key missing from the server still returns its local default, 100 here, and a key in
        // neither gives an empty string.
        assertEquals("100", LDJniHelper.getFireBaseRemoteConfig("TaiChi_Top10Percent"));
        assertEquals("", LDJniHelper.getFireBaseRemoteConfig("unknown"));
    }

    /** Analytics events with their parameters, AppsFlyer events, consent. */
    @Test
    public void analyticsAndAttribution() {
        start();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Start-up may already have logged events, so both logs are cleared and indexes below
        // count from this test's first call.
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.eventNames.clear();
        appsFlyer.eventValues.clear();

        LDJniUmengHelper.event("level_start");
        // The three-argument event puts the third argument under the second's name and the second
        // as content_type.
        LDJniUmengHelper.event("shop", "item", "gems");
        // eventSC is logged as select_content, with its second argument as item_id.
        LDJniUmengHelper.eventSC("booster", "hammer");
        LDJniUmengHelper.fibEvent("win", "level", "12");
        LDJniUmengHelper.fibEvent_adRevenue001("ad_revenue", "inter", 0.25);
        LDJniUmengHelper.fibEvent_onPaidEvent("paid", "USD", "rv", 0.5);
        // setUserLevel logs level_up with the level stored as a long.
        LDJniUmengHelper.setUserLevel(12);
        LDJniHelper.afEvent("tutorial_done");
        // The level string is appended to the event name and also sent as af_level, with af_score
        // 0.
        LDJniHelper.afEventLevelAchievedCustom("12");
        // The purchase goes out as af_purchase with the product id and USD as currency.
        LDJniHelper.afEventPurchase("gem_pack", 4.99f);
        idle();

        // The AppsFlyer calls add nothing here, so the seven names are the seven analytics calls
        // in order.
        assertEquals(List.of("level_start", "shop", "select_content", "win", "ad_revenue", "paid", "level_up"), analytics.eventNames);
        Bundle shop = analytics.eventParams.get(1);
        assertEquals("gems", shop.getString("item"));
        assertEquals("item", shop.getString("content_type"));
        assertEquals("hammer", analytics.eventParams.get(2).getString("item_id"));
        assertEquals("12", analytics.eventParams.get(3).getString("level"));
        assertEquals(0.25, analytics.eventParams.get(4).getDouble("value"), 0);
        assertEquals("USD", analytics.eventParams.get(5).getString("currency"));
        assertEquals(12L, analytics.eventParams.get(6).getLong("level"));

        assertEquals(List.of("tutorial_done", "af_level_achieved_12", "af_purchase"), appsFlyer.eventNames);
        assertEquals(Map.of("af_level", "12", "af_score", 0), appsFlyer.eventValues.get(1));
        Map<String, Object> purchase = appsFlyer.eventValues.get(2);
        assertEquals("gem_pack", purchase.get("af_content_id"));
        assertEquals("USD", purchase.get("af_currency"));

        // The four booleans map in order to analytics storage, ad storage, ad user data and ad
        // personalization, true becoming GRANTED and false DENIED.
        app.setConsentStatus(true, false, true, false);
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, analytics.consent.get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE));
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, analytics.consent.get(FirebaseAnalytics.ConsentType.AD_STORAGE));
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, analytics.consent.get(FirebaseAnalytics.ConsentType.AD_USER_DATA));
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, analytics.consent.get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION));
    }

    /** Files deleted and copied (and a copy refused for a missing, non-regular or unreadable source), GPU cache cleared. */
    @Test
    public void files() throws Exception {
        start();
        File dir = app.getFilesDir();
        File save = new File(dir, "save.dat");
        Files.writeString(save.toPath(), "level=12;coins=300");
        File copy = new File(dir, "save.bak");
        Files.writeString(copy.toPath(), "old");
        // The copy overwrites the target's existing content rather than appending to it.
        assertTrue(LDJniHelper.keyedArchiverCopyFile(save.getPath(), copy.getPath()));
        assertEquals("level=12;coins=300", Files.readString(copy.toPath()));

        assertFalse(LDJniHelper.keyedArchiverCopyFile(new File(dir, "missing").getPath(), copy.getPath()));
        // Both a missing source and a directory as source make the copy return false.
        assertFalse(LDJniHelper.keyedArchiverCopyFile(dir.getPath(), copy.getPath()));
        // A file that even root cannot read: reading it fails with an I/O error.
        assertFalse(LDJniHelper.keyedArchiverCopyFile("/proc/self/mem", copy.getPath()));

        LDJniHelper.deleteFile(save.getPath());
        // Deleting a file that is already gone must not throw.
        LDJniHelper.deleteFile(save.getPath());
        assertFalse(save.exists());

        // A file inside the WebView GPU cache under the app's data directory; clearGpuCache works
        // through posted work, so the looper idles before the file is checked.
        File cache = new File(app.getApplicationInfo().dataDir, "app_webview/GPUCache/data_0");
        cache.getParentFile().mkdirs();
        Files.writeString(cache.toPath(), "x");
        LDJniHelper.clearGpuCache();
        idle();
        assertFalse(cache.exists());
    }
}
