/*
 * Gives native code static access to the device's locale, network, Wi-Fi and audio state, plus
 * ads, billing, AppsFlyer analytics, remote config, notifications, dialogs and file copy and
 * delete. Query methods answer at once on the calling thread by reading Locale, system services,
 * or state held by AdManager, BillingManager, RegionUtil, LDDeviceHelper and the JewelMania
 * instance. Command methods wrap one call to those objects in a UI-thread task. Locale detection
 * turns the default Locale into one of the kDeviceLanguagetype codes, and
 * getDeviceLanguageTypeName turns that code back into a label. Every show-ad method reads the ad's
 * readiness before it posts the show, and returns that reading. The native declarations at the end
 * go the other way: Java calls them to read settings and to report ad, billing and dialog events.
 */
package com.belvirex.jewelmania;

import com.belvirex.jewelmania.Common.Util.RegionUtil;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ads.AdManager;
import iap.BillingManager;

/**
 * Static bridge called from the native side; almost every method reaches the activity through
 * JewelMania.getInstance() and assumes it is non-null. Work that touches views or SDKs is posted with
 * runOnUiThread, so those calls return before the work runs and report nothing back.
 */
public class LDJniHelper {
    /**
     * Has no initializer, so it holds 0; the other codes run from 1 to 22. None of these fields is
     * final, so reassigning one changes what getDeviceLanguageType returns and what
     * getDeviceLanguageTypeName matches against.
     */
    public static int kDeviceLanguagetype_None;
    public static int kDeviceLanguagetype_English = 1;
    public static int kDeviceLanguagetype_Russian = 2;
    public static int kDeviceLanguagetype_French = 3;
    public static int kDeviceLanguagetype_Italian = 4;
    public static int kDeviceLanguagetype_India = 5;
    public static int kDeviceLanguagetype_India_En = 6;
    public static int kDeviceLanguagetype_India_Hi = 7;
    public static int kDeviceLanguagetype_Indonesia = 8;
    public static int kDeviceLanguagetype_Indonesia_En = 9;
    public static int kDeviceLanguagetype_German = 10;
    public static int kDeviceLanguagetype_Spanish = 11;
    public static int kDeviceLanguagetype_Dutch = 12;
    public static int kDeviceLanguagetype_Korean = 13;
    public static int kDeviceLanguagetype_Japanese = 14;
    public static int kDeviceLanguagetype_Hungarian = 15;
    public static int kDeviceLanguagetype_Portuguese = 16;
    public static int kDeviceLanguagetype_Chinese = 17;
    public static int kDeviceLanguagetype_Chinese_TW = 18;
    public static int kDeviceLanguagetype_Arabic = 19;
    public static int kDeviceLanguagetype_Poland = 20;
    public static int kDeviceLanguagetype_Vietnam = 21;
    public static int kDeviceLanguagetype_Other = 22;

    /**
     * True only when the default locale's language is "zh" and its country is TW, HK or MO. For
     * example, zh_HK gives true, while zh_CN and en_TW give false. Any exception thrown while
     * reading the locale also gives false.
     */
    public static boolean isTraditionalChineseLanguage() {
        try {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (language != null && language.equals("zh") && country != null) {
                if (((country.equals("TW") || (country.equals("HK"))) || (country.equals("MO")))) {
                    return true;
                }

                // Reached for Chinese with any other country, such as CN or SG, or with an empty
                // country.
                return false;
            }
        } catch (Exception e) {

        }

        // Reached for every non-Chinese language and after a caught exception.
        return false;
    }

    /**
     * Applies the same zh plus TW/HK/MO test as isTraditionalChineseLanguage, with its own copy of
     * the code. Editing one method does not change the other. zh_MO gives true here, and fr_FR
     * gives false.
     */
    public static boolean alertPrivacyPolicy() {
        try {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (language != null && language.equals("zh") && country != null) {
                if (((country.equals("TW") || (country.equals("HK"))) || (country.equals("MO")))) {
                    return true;
                }

                return false;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * The mail is sent later on the UI thread, so the caller cannot learn whether a mail app
     * opened.
     */
    public static void openSupportMail(final String mailTo, final String subject, final String message, final String title) {
        final JewelMania activity = JewelMania.getInstance();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looks up the instance again when the task runs, instead of using the activity
                // captured above.
                JewelMania.getInstance().sendFeedbackEmail(mailTo, subject, message, title);
            }
        });
    }

    /**
     * Returns a fixed value; nothing is read from the device or from the build.
     */
    public static int getChannel() {
        return 21;
    }

    public static String getAppName() {
        return JewelMania.getInstance().getAppName();
    }

    public static String getAppPackageName() {
        return JewelMania.getInstance().getPackageName();
    }

    public static String getAppVersion() {
        return JewelMania.getInstance().getVersionName();
    }

    /**
     * Checks the language first, and the country only to split English and, as a last resort,
     * India. Examples: en_IN gives 6, en_ID gives 9, en_US gives 1, hi_IN gives 7, ta_IN gives 5,
     * and hi_US gives 22 (Other). Any exception also gives Other.
     */
    public static int getDeviceLanguageType() {
        try {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            String language = locale.getLanguage();
            // Logs at error level on every call, including each call made through
            // getDeviceLanguageTypeName.
            Log.e("Language", "Country:" + country + "," + "Language:" + language);
            if (language != null && country != null) {
                if (language.equals("en")) {
                    if (country.equals("IN") ) {
                        return kDeviceLanguagetype_India_En;
                    } else if (country.equals("ID") ) {
                        return kDeviceLanguagetype_Indonesia_En;
                    } else {
                        return kDeviceLanguagetype_English;
                    }
                } else if (language.equals("in") || language.equals("id")) {
                    return kDeviceLanguagetype_Indonesia;
                } else if (language.equals("fr") ) {
                    return kDeviceLanguagetype_French;
                } else if (language.equals("it") ) {
                    return kDeviceLanguagetype_Italian;
                } else if (language.equals("de") ) {
                    return kDeviceLanguagetype_German;
                } else if (language.equals("es") ) {
                    return kDeviceLanguagetype_Spanish;
                } else if (language.equals("nl") ) {
                    return kDeviceLanguagetype_Dutch;
                } else if (language.equals("ru") ) {
                    return kDeviceLanguagetype_Russian;
                } else if (language.equals("ko") ) {
                    return kDeviceLanguagetype_Korean;
                } else if (language.equals("ja") ) {
                    return kDeviceLanguagetype_Japanese;
                } else if (language.equals("hu") ) {
                    return kDeviceLanguagetype_Hungarian;
                } else if (language.equals("pt") ) {
                    return kDeviceLanguagetype_Portuguese;
                } else if (language.equals("ar") ) {
                    return kDeviceLanguagetype_Arabic;
                } else if (language.equals("pl") ) {
                    return kDeviceLanguagetype_Poland;
                } else if (language.equals("vi") ) {
                    return kDeviceLanguagetype_Vietnam;
                } else if (language.equals("zh") ) {
                    // Compares the whole Locale.toString() text, so only exactly zh_TW or zh_HK
                    // gives Chinese_TW. zh_MO gives Chinese, and so does a locale whose string
                    // carries a script or variant, such as "zh_TW_#Hant".
                    if (!Locale.getDefault().toString().equals("zh_TW") && !Locale.getDefault().toString().equals("zh_HK")) {
                        return kDeviceLanguagetype_Chinese;
                    } else {
                        return kDeviceLanguagetype_Chinese_TW;
                    }
                } else if (country.equals("IN") ) {
                    if (language.equals("hi") ) {
                        return kDeviceLanguagetype_India_Hi;
                    } else {
                        return kDeviceLanguagetype_India;
                    }
                }
            }
        } catch (Exception e ) {
        }

        // Returned for unmatched languages outside India, such as sv_SE, and after a caught
        // exception.
        return kDeviceLanguagetype_Other;
    }

    public static String getDeviceCountryCode() {
        return RegionUtil.getCountryCode();
    }

    /**
     * Turns the code from getDeviceLanguageType back into a label by comparing it with the current
     * field values. The "None" default is returned only if no field matches, which can happen only
     * when a field has been reassigned.
     */
    public static String getDeviceLanguageTypeName() {
        String result = "None";
        try {
            int type = getDeviceLanguageType();
            if (type == kDeviceLanguagetype_English) {
                return "English";
            } else if (type == kDeviceLanguagetype_Russian) {
                return "Russian";
            } else if (type == kDeviceLanguagetype_French) {
                return "French";
            } else if (type == kDeviceLanguagetype_Italian) {
                return "Italian";
            } else if (type == kDeviceLanguagetype_India) {
                return "India";
            } else if (type == kDeviceLanguagetype_India_En) {
                return "India_En";
            } else if (type == kDeviceLanguagetype_India_Hi) {
                return "India_Hi";
            } else if (type == kDeviceLanguagetype_Indonesia) {
                return "Indonesia";
            } else if (type == kDeviceLanguagetype_Indonesia_En) {
                return "Indonesia_En";
            } else if (type == kDeviceLanguagetype_German) {
                return "German";
            } else if (type == kDeviceLanguagetype_Spanish) {
                return "Spanish";
            } else if (type == kDeviceLanguagetype_Dutch) {
                return "Dutch";
            } else if (type == kDeviceLanguagetype_Korean) {
                return "Korean";
            } else if (type == kDeviceLanguagetype_Japanese) {
                return "Japanese";
            } else if (type == kDeviceLanguagetype_Hungarian) {
                return "Hungarian";
            } else if (type == kDeviceLanguagetype_Portuguese) {
                return "Portuguese";
            } else if (type == kDeviceLanguagetype_Chinese) {
                return "Chinese";
            } else if (type == kDeviceLanguagetype_Chinese_TW) {
                return "Chinese_TW";
            } else if (type == kDeviceLanguagetype_Arabic) {
                return "Arabic";
            } else if (type == kDeviceLanguagetype_Poland) {
                return "Poland";
            } else if (type == kDeviceLanguagetype_Vietnam) {
                return "Vietnam";
            } else if (type == kDeviceLanguagetype_Other) {
                return "Other";
            }

            return result;
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * All debug output goes under one tag with a fixed prefix, so it can be filtered in logcat.
     */
    public static void logDebug(String message) {
        Log.d("Jewel___", "[___]:" + message);
    }

    /**
     * Returns false when the connectivity service is missing. On API 29 and later, only Wi-Fi or
     * cellular transport on the active network counts, so an Ethernet-only link gives false. The
     * older path counts any connected active network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) JewelMania.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Without capabilities for the active network, such as when there is no active
            // network, the device is reported offline.
            if (capabilities == null) {
                return false;
            } else {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The older NetworkInfo path requires both isConnected() and the CONNECTED state.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
    }

    /**
     * Requires Wi-Fi to be switched on and a nonzero IP address in the current connection info. A
     * missing WifiInfo counts as address 0. Wi-Fi that is enabled but not joined to a network has
     * address 0, so the result is false.
     */
    public static boolean isWiFiAvailable() {
        WifiManager wifiManager = (WifiManager) JewelMania.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        return wifiManager.isWifiEnabled() && ipAddress != 0;
    }

    /**
     * Any exception from the package lookup is reported as not installed.
     */
    public static boolean isInstalledApp(String packageName) {
        try {
            return JewelMania.isPackageInstalled(packageName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The app ID is passed unchanged to openMarket when the task runs.
     */
    public static void openAppStore(final String appId) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().openMarket(appId);
            }
        });
    }

    public static void openUrl(final String url) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().openUrl(url);
            }
        });
    }

    /**
     * Delegates to RegionUtil; the answer is not read from the Locale.
     */
    public static boolean isCountry_RU() {
        return RegionUtil.isRussiaRegion();
    }

    public static void openRateUrl() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().rateApp();
            }
        });
    }

    public static void openCommendUrl() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().openOwnMarketPage();
            }
        });
    }

    /**
     * Calls the same progress-dialog method as IapMgrShowLoading, so from this side the two are
     * interchangeable.
     */
    public static void showWaitingScreen(final String message) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().showProgressDialog(message);
            }
        });
    }

    public static void IapMgrShowLoading(final String message) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().showProgressDialog(message);
            }
        });
    }

    /**
     * Calls the same dismissProgressDialog as dismissWaitingScreen.
     */
    public static void IapMgrDismissLoading() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().dismissProgressDialog();
            }
        });
    }

    public static boolean isGDPRCountry() {
        return RegionUtil.isEuropeanRegion();
    }

    public static void dismissWaitingScreen() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Shows one dialog with a single button label; any choice the user makes is not returned
     * through this method.
     */
    public static void showAlert(final String title, final String message, final String button) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().showAlertDialog(title, message, button);
            }
        });
    }

    /**
     * The confirm dialog receives both button labels; any result from the user is handled by
     * JewelMania, not returned here.
     */
    public static void showPrivacyAlert(final String title, final String text, final String negativeLabel, final String positiveLabel) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().showConfirmDialog(title, text, negativeLabel, positiveLabel);
            }
        });
    }

    /**
     * Logs both arguments at error level, then passes them unchanged to onTimerEvent. This method
     * does not define the unit of triggerAfter.
     */
    public static void scheduleLocalNotification(final long triggerAfter, final String message) {
        Log.e("Jewel___", "msg:" + triggerAfter + "_" + message);
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().onTimerEvent(triggerAfter, message);
            }
        });
    }

    /**
     * Posts the cancel, so a schedule call made just before it from the same thread runs first in
     * the UI queue.
     */
    public static void cancelAllLocalNotifications() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().cancelAllLocalNotifications();
            }
        });
    }

    public static void gameExit() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().gameExit();
            }
        });
    }

    /**
     * Logs the named event with an empty value map.
     */
    public static void afEvent(final String eventName) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().logEvent(JewelMania.getInstance().getApplicationContext(), eventName, eventValues);
            }
        });
    }

    /**
     * Builds the event name by appending the level name. For example, levelName "12" logs
     * "af_level_achieved_12" with level "12" and score 0.
     */
    public static void afEventLevelAchievedCustom(final String levelName) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(AFInAppEventParameterName.LEVEL, levelName);
                eventValues.put(AFInAppEventParameterName.SCORE, 0);
                AppsFlyerLib.getInstance().logEvent(JewelMania.getInstance().getApplicationContext(), "af_level_achieved_" + levelName, eventValues);
            }
        });
    }

    /**
     * Revenue is boxed as a Float, and the currency is always "USD" whatever the device locale.
     * The product ID goes in as the content ID, next to a fixed content type.
     */
    public static void afEventPurchase(final String productID, final float revenue) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(AFInAppEventParameterName.REVENUE, revenue);
                eventValues.put(AFInAppEventParameterName.CONTENT_TYPE, "category_a");
                eventValues.put(AFInAppEventParameterName.CONTENT_ID, productID);
                eventValues.put(AFInAppEventParameterName.CURRENCY, "USD");
                AppsFlyerLib.getInstance().logEvent(JewelMania.getInstance().getApplicationContext(), AFInAppEventType.PURCHASE, eventValues);
            }
        });
    }

    public static void umengReportEvent(String eventName) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void androidTest1() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void androidTest2() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void androidTest3() {

    }

    /**
     * Fixed answers: of the three store checks, only this one returns true.
     */
    public static boolean isAndroid_Google() {
        return true;
    }

    public static boolean isAndroid_Amazon() {
        return false;
    }

    public static boolean isAndroid_HuaWei() {
        return false;
    }

    /**
     * Implemented in the loaded native library. Calling it, or any other native method here,
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    public static native boolean isBetaMode();

    /**
     * Acts only when enable is false, by calling setAdsEnabled(false) on the UI thread; passing
     * true changes nothing here.
     */
    public static void initAdmobSDK(final boolean enable) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!enable) {
                    AdManager.instance.setAdsEnabled(enable);
                }
                
            }
        });
    }

    /**
     * The result is the rewarded ad's readiness, not whether the show succeeded. An exception
     * while checking readiness is turned into false by isVideoAdAvailable, and the show is posted
     * anyway.
     */
    public static boolean showRVAd() {
        // Read before posting so the answer reflects the state before showRewarded() runs, since showing may
        // consume the loaded ad.
        boolean videoAdAvailable = isVideoAdAvailable();
        JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.instance.showRewarded();
            }
        });
        return videoAdAvailable;
    }

    /**
     * One-time product purchases and subscriptions go through separate BillingManager entry
     * points; the result comes back through native callbacks such as didPurchaseProduct.
     */
    public static void purchaseProduct(final String productId) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                BillingManager.getInstance().purchaseInApp(productId);
            }
        });
    }

    public static void purchaseSubsProduct(final String productId) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                BillingManager.getInstance().purchaseSubscription(productId);
            }
        });
    }

    /**
     * Only posts init(); the call returns before billing setup starts.
     */
    public static void initIAP() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().init();
            }
        });
    }

    /**
     * The task holds the caller's array itself, so changing its elements before the task runs
     * changes which products are queried.
     */
    public static void requestLocalizedPrice(final String[] productIds) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                BillingManager.getInstance().queryInAppPrices(productIds);
            }
        });
    }

    public static void requestLocalizedSubsPrice(final String[] productIds) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                BillingManager.getInstance().querySubscriptionPrices(productIds);
            }
        });
    }

    /**
     * Consent setup runs on the UI thread.
     */
    public static void initGDPRUMP() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.instance.initConsent();
            }
        });
    }

    /**
     * Read at once on the calling thread, unlike the form display below, which is posted.
     */
    public static boolean isUMPPrivacyOptionsRequired() {
        return AdManager.instance.isPrivacyOptionsRequired();
    }

    public static void showUMPPrivacyOptionsForm() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.instance.showPrivacyOptionsForm();
            }
        });
    }

    /**
     * Not posted to the UI thread, so AdManager.setAppMuted runs on whatever thread native code
     * calls from.
     */
    public static void setAppMuted(boolean muted) {
        Log.d("AppMuted", "setAppMuted:" + muted);

        AdManager.instance.setAppMuted(muted);
    }

    /**
     * Platform and the show flag are passed through unchanged; the second-banner variant below
     * calls a separate AdManager method.
     */
    public static void showBannerAdOnBottom(final int platform, final boolean show) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.showBannerOnBottom(platform, show);
            }
        });
    }

    public static void showBannerAdOnBottomSecond(final int platform, final boolean show) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.showBannerOnBottomSecond(platform, show);
            }
        });
    }

    /**
     * Calls hideBanner, while removeBannerAd calls removeBanner; these are two separate AdManager
     * operations.
     */
    public static void dismissBannerAd() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.hideBanner();
            }
        });
    }

    public static void removeBannerAd() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.removeBanner();
            }
        });
    }

    /**
     * Read directly on the calling thread, so it can be read before an earlier posted show or hide
     * has run.
     */
    public static boolean isDisplayingBannerAd() {
        return AdManager.instance.isBannerShowing();
    }

    /**
     * Runs directly on the calling thread, unlike most ad calls here.
     */
    public static void initializeAds(final boolean isExit) {
        AdManager.instance.initializeAds(isExit);
    }

    /**
     * Only posts the load; availability is checked later through isInterstitialAdAvailable.
     */
    public static void prepareInterstitialAd(final int platform) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.loadInterstitial(platform);
            }
        });
    }

    /**
     * Readiness is read before the show is posted. This check is not wrapped in try, so an
     * exception here reaches the native caller instead of becoming false.
     */
    public static boolean showInterAd() {
        final boolean interAvailable = AdManager.instance.isInterstitialReady();
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.showInterstitial();
            }
        });


        return interAvailable;
    }

    /**
     * An exception prints a stack trace and reports not ready.
     */
    public static boolean isInterstitialAdAvailable() {
        try {
            return AdManager.instance.isInterstitialReady();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resets the interstitial on the UI thread, after any task already queued.
     */
    public static void resetInterAd() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.resetInterstitial();
            }
        });
    }

    public static void showInterstitialAfterLoad(final boolean show) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    /**
     * Platform is passed through to the native-interstitial load unchanged.
     */
    public static void loadNativeInterAd(final int platform) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.loadNativeInterstitial(platform);
            }
        });
    }

    /**
     * Returns the native interstitial's availability, read before the show is posted.
     */
    public static boolean showNativeInterAd() {
        final boolean interAvailable = AdManager.instance.isNativeInterstitialReady();
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.showNativeInterstitial();
            }
        });
        return interAvailable;
    }

    /**
     * Same readiness call as showNativeInterAd, but wrapped so that an exception gives false.
     */
    public static boolean isNativeInterAdLoaded() {
        try {
            return AdManager.instance.isNativeInterstitialReady();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void resetNativeInterAd() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.resetNativeInterstitial();
            }
        });
    }

    /**
     * The load is posted; isVideoAdAvailable reports the result once AdManager holds a ready ad.
     */
    public static void prepareVideoAds(final int platform) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.loadRewarded(platform);
            }
        });
    }

    /**
     * An exception gives false without logging, unlike the interstitial checks.
     */
    public static boolean isVideoAdAvailable() {
        try {
            return AdManager.instance.isRewardedReady();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resets the rewarded ad on the UI thread.
     */
    public static void resetVideoAds() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.instance.resetRewarded();
            }
        });
    }

    /**
     * AudioManager.isMusicActive reports any active music playback, which can include this app's
     * own sound.
     */
    public static boolean isOtherAudioPlaying() {
        Context context = JewelMania.getInstance().getApplicationContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isMusicActive();
    }

    /**
     * These device checks delegate to LDDeviceHelper without caching.
     */
    public static boolean isLowCpuDevice() {
        return LDDeviceHelper.isLowCpuDevice();
    }

    public static boolean isCanShowAdDevice() {
        return LDDeviceHelper.isCanShowAdDevice();
    }

    public static boolean isHighANRDevice() {
        return LDDeviceHelper.isHighANRDevice();
    }

    public static boolean isCanShowInterstitialAdDevice() {
        return LDDeviceHelper.isCanShowInterstitialAdDevice();
    }

    /**
     * True only for the default locale's country UA or MX. uk_UA gives true, en_US gives false,
     * and an empty country gives false. The country is logged at error level on each call.
     */
    public static boolean isAdNeedShowBannerCountry() {
        try {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            Log.e("JewelLegend___gk", country);
            if(country == null) {
                return false;
            }
            if (country.equals("UA")) {
                return true;
            } else if (country.equals("MX")) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * The result of delete() and any exception are ignored. A missing path does nothing, and
     * File.delete removes a directory only when it is empty.
     */
    public static void deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            file.delete();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the instance field directly on the calling thread, with no synchronization.
     */
    public static boolean isFirebaseRemoteSuccess() {
        return JewelMania.getInstance().remoteConfigFetched;
    }

    /**
     * The key is passed unchanged to getRemoteConfigValue.
     */
    public static String getFireBaseRemoteConfig(final String keyStr) {
        return JewelMania.getInstance().getRemoteConfigValue(keyStr);
    }

    /**
     * Fetches again on the UI thread; isFirebaseRemoteSuccess reads the flag that the fetch
     * controls.
     */
    public static void reloadFireBaseRemoteConfig() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                JewelMania.getInstance().fetchRemoteConfig();
            }
        });
    }

    /**
     * Returns false when the source is missing, is not a regular file, or cannot be read.
     * Otherwise it deletes any existing destination and then copies. If the copy throws, the
     * result is false, the old destination is already gone, and a partial new file can remain.
     */
    public static boolean keyedArchiverCopyFile(String oldPathName, String newPathName) {
        try {
            File oldFile = new File(oldPathName);
            File newFile = new File(newPathName);
            if (!oldFile.exists()) {
                return false;
            } else if (!oldFile.isFile()) {
                return false;
            } else if (!oldFile.canRead()) {
                return false;
            } else {
                if (newFile.exists()) {
                    newFile.delete();
                }

                // FileReader and FileWriter use the platform charset and copy text, not raw bytes.
                // The copy is exact only when the content decodes and encodes cleanly in that
                // charset.
                // Both streams are closed on every path, also when reading or writing throws.
                try (FileReader inputFile = new FileReader(oldFile);
                     FileWriter outputFile = new FileWriter(newFile)) {
                    // Copies in chunks of at most 1024 chars; read returns -1 at end of input,
                    // which ends the loop. For a 2500-char file the writes are 1024, 1024 and 452
                    // chars.
                    char[] buffer = new char[1024];
                    int charsRead = 0;
                    while ((charsRead = inputFile.read(buffer)) > 0) {
                        outputFile.write(buffer, 0, charsRead);
                    }

                    outputFile.flush();
                }
                // Reached only after both streams have been closed without an exception.
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Targets dataDir/app_webview/GPUCache. The try only covers posting the task; exceptions
     * thrown later inside the task are not caught here.
     */
    public static void clearGpuCache() {
        try {
            final JewelMania activity = JewelMania.getInstance();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    File file = new File(JewelMania.getInstance().getApplicationInfo().dataDir + File.separator + "app_webview" + File.separator + "GPUCache");
                    deleteRecursive(file);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call, including each recursive one for a child, posts its own UI-thread task. Each
     * task logs the path and the boolean result of its delete() call.
     */
    private static void deleteRecursive(@NonNull File file) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File childFile : files) {
                        deleteRecursive(childFile);
                    }
                }
                boolean isSuccessDelete = file.delete();
                Log.d("Jewel___", "___delete isSuccessDelete: " + isSuccessDelete + " fileName: " + String.valueOf(file));
            }
        });
    }

    /**
     * Returns LDDeviceHelper's values unchanged, without scaling them.
     */
    public static int getAndroidPNotchHeight() {
        return LDDeviceHelper.getNotchSizeInAndroidP();
    }

    public static int getMemoryFreeSizeM() {
        return LDDeviceHelper.getMemoryAvailableSize();
    }

    public static int getMemoryTotalSizeM() {
        return LDDeviceHelper.getMemoryTotalSize();
    }

    /**
     * Answers from BillingManager's current state on the calling thread.
     */
    public static boolean getSubscriptionIsEffective() {
        return BillingManager.getInstance().isSubscriptionEffective();
    }

    /**
     * Delegates to RegionUtil, like isCountry_RU and isGDPRCountry.
     */
    public static boolean isCountry_CN() {
        return RegionUtil.isChinaRegion();
    }

    /**
     * Java reads settings and IDs from the native side through these declarations; they return
     * whatever the native code supplies.
     */
    public static native String getSelfMediationPlatformVecStr();

    public static native String getGooglePlayIABPaySecretKey();

    public static native String getGooglePlayIABBase64Key();

    public static native int getCurrentLanguage();

    public static native boolean isBackgroundSoundOn();

    public static native boolean isReleaseMode();

    public static native boolean isDevMode();

    public static native boolean getNativeInterForceMute();

    public static native boolean getNativeInterBlankCanClick();

    public static native int getNativeInterForceTime();

    public static native int getNativeInterCloseBtnSize();

    public static native String getNativeInterStyleList();

    public static native boolean isInHouseOpenGroup();

    public static native String getUmengAppID();

    public static native String getAdmobAppID();

    public static native String getAdInterID();

    public static native String getAdBannerID();

    public static native String getAdRVID();

    public static native String getAdNativeInterID();

    public static native String getServerPlayerNodeID();


    public static native boolean isUseSystemPurchaseUI();

    /**
     * Takes the product ID, so the native side decides per product whether it is consumable.
     */
    public static native boolean isConsumableProduct(String productID);

    public static native boolean isAndroid442BannerEnable();

    /**
     * Native-interstitial events from Java to native; adType, errorCode and revenue are passed as
     * given.
     */
    public static native void onAdNativeInterOpen(int adType);

    public static native void onAdNativeInterClose(int adType);

    public static native void onAdNativeInterEarnSuccess(double revenue, String precisionType);

    public static native void onAdNativeInterLoadSuccess(int errorCode, double revenue);

    public static native void onAdNativeInterLoadFail(int errorCode);

    public static native void onAdNativeInterLoadStart();

    public static native void onAdNativeInterPaidPrice(double revenue);

    /**
     * Rewarded-ad events from Java to native, reported in the same way as the native-interstitial
     * group above.
     */
    public static native void onAdRVLoadStart();

    public static native void onAdRVLoadFail(int errorCode);

    public static native void onAdRVLoadSuccess(int errorCode, double revenue);

    public static native void onAdRVClose(int adType);

    public static native void onAdRVShow(int adType);

    public static native void onAdRVPaidPrice(double revenue);

    public static native void onAdRVFinish(int adType);

    public static native void onVideoAdEarnSuccess(double revenue, String precisionType);

    /**
     * Called when ad initialization finishes.
     */
    public static native void onAdInitFinish();

    /**
     * Interstitial events from Java to native, reported in the same way as the rewarded group.
     */
    public static native void onAdInterLoadStart();

    public static native void onAdInterLoadFail(int errorCode);

    public static native void onAdInterLoadSuccess(int errorCode, double revenue);

    public static native void onAdInterClose(int adType);

    public static native void onAdInterOpen(int adType);

    public static native void onInterstitialAdEarnSuccess(double revenue, String precisionType);

    public static native void onAdInterPaidPrice(double revenue);

    /**
     * Banner events from Java to native.
     */
    public static native void onAdBannerLoadFail(int errorCode);

    public static native void onAdBannerLoadSuccessterClose(int adType, String adb);

    public static native void onBannerAdEarnSuccess(double revenue, String precisionType);

    /**
     * The default value is passed to native along with the key.
     */
    public static native String getLocalizedString(String key, String defaultValue);

    /**
     * Wait-alert and failure-alert events from Java to native.
     */
    public static native void onCloseWaitAlert();

    public static native void onOpenWaitAlert();

    public static native void onOpenFailAlert(String message);

    /**
     * Billing results from Java to native: the subscription query result, price-update failure and
     * success, and purchase failure and success.
     */
    public static native void querySubscriptionCallback(boolean isSuccess);

    public static native void updateAllLocalizedPriceFailed(String errorMessage);

    /**
     * Product IDs and their localized texts go to native as two separate String arrays.
     */
    public static native void didUpdateAllLocalizedPrice(String[] productIDArray, String[] localizedDescArray);

    public static native void purchaseProductFailed(String productId, String errorMessage, int errorCode);

    public static native void didPurchaseProduct(String productId, String receipt, boolean isQueryReceipt);

    /**
     * The banner size goes to native as a width and a height in dp, both floats.
     */
    public static native void setBannerAdHeightInternal(float dpWidth, float dpHeight);

    /**
     * Notifies native before a banner is shown.
     */
    public static native void postWillShowBannerAdNotification();

}
