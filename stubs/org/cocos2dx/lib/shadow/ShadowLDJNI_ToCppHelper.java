/*
 * Stand-in for the native engine's side of LDJNI_ToCppHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDJNI_ToCppHelper")
public class ShadowLDJNI_ToCppHelper {
    @Implementation
    protected static String getAdmobAppID() {
        return Cocos2dxEngine.setting("getAdmobAppID", "admob-app");
    }

    @Implementation
    protected static String getAdmobKV_AppId_Inter() {
        return Cocos2dxEngine.setting("getAdmobKV_AppId_Inter", "");
    }

    @Implementation
    protected static String getAdmobKV_Key_Inter() {
        return Cocos2dxEngine.setting("getAdmobKV_Key_Inter", "");
    }

    @Implementation
    protected static String getAdmobKV_AppId_RV() {
        return Cocos2dxEngine.setting("getAdmobKV_AppId_RV", "");
    }

    @Implementation
    protected static String getAdmobKV_Key_RV() {
        return Cocos2dxEngine.setting("getAdmobKV_Key_RV", "");
    }

    @Implementation
    protected static String getNativeKV_AppId_Inter() {
        return Cocos2dxEngine.setting("getNativeKV_AppId_Inter", "");
    }

    @Implementation
    protected static String getNativeKV_Key_Inter() {
        return Cocos2dxEngine.setting("getNativeKV_Key_Inter", "");
    }

    @Implementation
    protected static String getNative2KV_AppId_Inter() {
        return Cocos2dxEngine.setting("getNative2KV_AppId_Inter", "");
    }

    @Implementation
    protected static String getNative2KV_Key_Inter() {
        return Cocos2dxEngine.setting("getNative2KV_Key_Inter", "");
    }

    @Implementation
    protected static String getNativeKV_AppId_RV() {
        return Cocos2dxEngine.setting("getNativeKV_AppId_RV", "");
    }

    @Implementation
    protected static String getNativeKV_Key_RV() {
        return Cocos2dxEngine.setting("getNativeKV_Key_RV", "");
    }

    @Implementation
    protected static String getNative2KV_AppId_RV() {
        return Cocos2dxEngine.setting("getNative2KV_AppId_RV", "");
    }

    @Implementation
    protected static String getNative2KV_Key_RV() {
        return Cocos2dxEngine.setting("getNative2KV_Key_RV", "");
    }

    @Implementation
    protected static String getUmengAppID() {
        return Cocos2dxEngine.setting("getUmengAppID", "");
    }

    @Implementation
    protected static String getServerPlayerNodeID() {
        return Cocos2dxEngine.setting("getServerPlayerNodeID", "player-1");
    }

    @Implementation
    protected static String getGooglePlayIABBase64Key() {
        return Cocos2dxEngine.setting("getGooglePlayIABBase64Key", (String) null);
    }

    @Implementation
    protected static String getGooglePlayIABPaySecretKey() {
        return Cocos2dxEngine.setting("getGooglePlayIABPaySecretKey", (String) null);
    }

    @Implementation
    protected static boolean isDevMode() {
        return Cocos2dxEngine.<Boolean>setting("isDevMode", false);
    }

    @Implementation
    protected static boolean isReleaseMode() {
        return Cocos2dxEngine.<Boolean>setting("isReleaseMode", true);
    }

    @Implementation
    protected static String getAdBannerID() {
        return Cocos2dxEngine.setting("getAdBannerID", "banner-unit");
    }

    @Implementation
    protected static String getAdInterID() {
        return Cocos2dxEngine.setting("getAdInterID", "inter-unit");
    }

    @Implementation
    protected static void onAdInterLoadStart() {
        Cocos2dxEngine.log("onAdInterLoadStart");
    }

    @Implementation
    protected static void onAdInterLoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdInterLoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdInterLoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdInterLoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdInterOpen(int interAdIndex) {
        Cocos2dxEngine.log("onAdInterOpen", interAdIndex);
    }

    @Implementation
    protected static void onAdInterClose(int interAdIndex) {
        Cocos2dxEngine.log("onAdInterClose", interAdIndex);
    }

    @Implementation
    protected static void onAdInterPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdInterPaidPrice", revenue);
    }

    @Implementation
    protected static String getAdInter2ID() {
        return Cocos2dxEngine.setting("getAdInter2ID", "inter2-unit");
    }

    @Implementation
    protected static void onAdInter2LoadStart() {
        Cocos2dxEngine.log("onAdInter2LoadStart");
    }

    @Implementation
    protected static void onAdInter2LoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdInter2LoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdInter2LoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdInter2LoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdInter2Open(int interAdIndex) {
        Cocos2dxEngine.log("onAdInter2Open", interAdIndex);
    }

    @Implementation
    protected static void onAdInter2Close(int interAdIndex) {
        Cocos2dxEngine.log("onAdInter2Close", interAdIndex);
    }

    @Implementation
    protected static void onAdInter2PaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdInter2PaidPrice", revenue);
    }

    @Implementation
    protected static String getAdRVID() {
        return Cocos2dxEngine.setting("getAdRVID", "rv-unit");
    }

    @Implementation
    protected static void onAdRVLoadStart() {
        Cocos2dxEngine.log("onAdRVLoadStart");
    }

    @Implementation
    protected static void onAdRVLoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdRVLoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdRVLoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdRVLoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdRVFinish(int interAdIndex) {
        Cocos2dxEngine.log("onAdRVFinish", interAdIndex);
    }

    @Implementation
    protected static void onAdRVShow(int interAdIndex) {
        Cocos2dxEngine.log("onAdRVShow", interAdIndex);
    }

    @Implementation
    protected static void onAdRVClose(int interAdIndex) {
        Cocos2dxEngine.log("onAdRVClose", interAdIndex);
    }

    @Implementation
    protected static void onAdRVPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdRVPaidPrice", revenue);
    }

    @Implementation
    protected static String getAdRV2ID() {
        return Cocos2dxEngine.setting("getAdRV2ID", "rv2-unit");
    }

    @Implementation
    protected static void onAdRV2LoadStart() {
        Cocos2dxEngine.log("onAdRV2LoadStart");
    }

    @Implementation
    protected static void onAdRV2LoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdRV2LoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdRV2LoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdRV2LoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdRV2Finish(int interAdIndex) {
        Cocos2dxEngine.log("onAdRV2Finish", interAdIndex);
    }

    @Implementation
    protected static void onAdRV2Show(int interAdIndex) {
        Cocos2dxEngine.log("onAdRV2Show", interAdIndex);
    }

    @Implementation
    protected static void onAdRV2Close(int interAdIndex) {
        Cocos2dxEngine.log("onAdRV2Close", interAdIndex);
    }

    @Implementation
    protected static void onAdRV2PaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdRV2PaidPrice", revenue);
    }

    @Implementation
    protected static String getAdNativeInterID() {
        return Cocos2dxEngine.setting("getAdNativeInterID", "native-inter-unit");
    }

    @Implementation
    protected static void onAdNativeInterLoadStart() {
        Cocos2dxEngine.log("onAdNativeInterLoadStart");
    }

    @Implementation
    protected static void onAdNativeInterLoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeInterLoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeInterLoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeInterLoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeInterOpen(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeInterOpen", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeInterClose(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeInterClose", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeInterPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdNativeInterPaidPrice", revenue);
    }

    @Implementation
    protected static void onAdNativeInterEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onAdNativeInterEarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static boolean getNativeInterBlankCanClick() {
        return Cocos2dxEngine.<Boolean>setting("getNativeInterBlankCanClick", false);
    }

    @Implementation
    protected static boolean getNativeInterForceMute() {
        return Cocos2dxEngine.<Boolean>setting("getNativeInterForceMute", false);
    }

    @Implementation
    protected static int getNativeInterForceTime() {
        return Cocos2dxEngine.<Integer>setting("getNativeInterForceTime", 5);
    }

    @Implementation
    protected static int getNativeInterCloseBtnSize() {
        return Cocos2dxEngine.<Integer>setting("getNativeInterCloseBtnSize", 30);
    }

    @Implementation
    protected static String getNativeInterStyleList() {
        return Cocos2dxEngine.setting("getNativeInterStyleList", "");
    }

    @Implementation
    protected static String getAdNativeInterID2() {
        return Cocos2dxEngine.setting("getAdNativeInterID2", "native-inter2-unit");
    }

    @Implementation
    protected static void onAdNativeInterLoadStart2() {
        Cocos2dxEngine.log("onAdNativeInterLoadStart2");
    }

    @Implementation
    protected static void onAdNativeInterLoadFail2(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeInterLoadFail2", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeInterLoadSuccess2(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeInterLoadSuccess2", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeInterOpen2(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeInterOpen2", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeInterClose2(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeInterClose2", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeInterPaidPrice2(double revenue) {
        Cocos2dxEngine.log("onAdNativeInterPaidPrice2", revenue);
    }

    @Implementation
    protected static void onAdNativeInterEarnSuccess2(double a_value, String a_currency) {
        Cocos2dxEngine.log("onAdNativeInterEarnSuccess2", a_value, a_currency);
    }

    @Implementation
    protected static String getAdNativeRVID() {
        return Cocos2dxEngine.setting("getAdNativeRVID", "native-rv-unit");
    }

    @Implementation
    protected static void onAdNativeRVLoadStart() {
        Cocos2dxEngine.log("onAdNativeRVLoadStart");
    }

    @Implementation
    protected static void onAdNativeRVLoadFail(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeRVLoadFail", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeRVLoadSuccess(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeRVLoadSuccess", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeRVFinish(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVFinish", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVShow(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVShow", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVClose(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVClose", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdNativeRVPaidPrice", revenue);
    }

    @Implementation
    protected static boolean getNativeRVBlankCanClick() {
        return Cocos2dxEngine.<Boolean>setting("getNativeRVBlankCanClick", false);
    }

    @Implementation
    protected static boolean getNativeRVForceMute() {
        return Cocos2dxEngine.<Boolean>setting("getNativeRVForceMute", false);
    }

    @Implementation
    protected static int getNativeRVForceTime() {
        return Cocos2dxEngine.<Integer>setting("getNativeRVForceTime", 5);
    }

    @Implementation
    protected static int getNativeRVCloseBtnSize() {
        return Cocos2dxEngine.<Integer>setting("getNativeRVCloseBtnSize", 30);
    }

    @Implementation
    protected static String getNativeRVStyleList() {
        return Cocos2dxEngine.setting("getNativeRVStyleList", "");
    }

    @Implementation
    protected static String getAdNativeRVID2() {
        return Cocos2dxEngine.setting("getAdNativeRVID2", "native-rv2-unit");
    }

    @Implementation
    protected static void onAdNativeRVLoadStart2() {
        Cocos2dxEngine.log("onAdNativeRVLoadStart2");
    }

    @Implementation
    protected static void onAdNativeRVLoadFail2(int a_errorCode, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeRVLoadFail2", a_errorCode, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeRVLoadSuccess2(int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV) {
        Cocos2dxEngine.log("onAdNativeRVLoadSuccess2", a_totalWeight, a_totalTVRate, a_totalRequestedTV);
    }

    @Implementation
    protected static void onAdNativeRVFinish2(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVFinish2", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVShow2(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVShow2", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVClose2(int interAdIndex) {
        Cocos2dxEngine.log("onAdNativeRVClose2", interAdIndex);
    }

    @Implementation
    protected static void onAdNativeRVPaidPrice2(double revenue) {
        Cocos2dxEngine.log("onAdNativeRVPaidPrice2", revenue);
    }

    @Implementation
    protected static void onAdBannerLoadFail(int a_errorCode) {
        Cocos2dxEngine.log("onAdBannerLoadFail", a_errorCode);
    }

    @Implementation
    protected static void onAdBannerLoadSuccess(int a_loadTimeSpan, String a_providerTag) {
        Cocos2dxEngine.log("onAdBannerLoadSuccess", a_loadTimeSpan, a_providerTag);
    }

    @Implementation
    protected static void setBannerAdHeightInternal(float height, float posY) {
        Cocos2dxEngine.log("setBannerAdHeightInternal", height, posY);
    }

    @Implementation
    protected static void onInterstitialAdEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onInterstitialAdEarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static void onVideoAdEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onVideoAdEarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static void onAdInitFinish(int a_sdkInitTime) {
        Cocos2dxEngine.log("onAdInitFinish", a_sdkInitTime);
    }

    @Implementation
    protected static void onBannerAdEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onBannerAdEarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static void postWillShowBannerAdNotification() {
        Cocos2dxEngine.log("postWillShowBannerAdNotification");
    }

    @Implementation
    protected static void onNativeVideoAdEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onNativeVideoAdEarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static void onVideoAd2EarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onVideoAd2EarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static void onNativeVideoAdEarnSuccess2(double a_value, String a_currency) {
        Cocos2dxEngine.log("onNativeVideoAdEarnSuccess2", a_value, a_currency);
    }

    @Implementation
    protected static void onInterstitialAd2EarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onInterstitialAd2EarnSuccess", a_value, a_currency);
    }

    @Implementation
    protected static boolean isConsumableProduct(String productID) {
        return Cocos2dxEngine.setting("isConsumableProduct", java.util.Set.<String>of()).contains(productID);
    }

    @Implementation
    protected static void didUpdateAllLocalizedPrice(String[] productIDArray , String[] localizedPriceArray) {
        Cocos2dxEngine.log("didUpdateAllLocalizedPrice", productIDArray, localizedPriceArray);
    }

    @Implementation
    protected static void didPurchaseProduct(String productID , String itemName, boolean successfulPurchase) {
        Cocos2dxEngine.log("didPurchaseProduct", productID, itemName, successfulPurchase);
    }

    @Implementation
    protected static void purchaseProductFailed(String productID , String itemName, int error) {
        Cocos2dxEngine.log("purchaseProductFailed", productID, itemName, error);
    }

    @Implementation
    protected static void updateAllLocalizedPriceFailed(String a_err) {
        Cocos2dxEngine.log("updateAllLocalizedPriceFailed", a_err);
    }

    @Implementation
    protected static void querySubscriptionCallback(boolean subIsActive) {
        Cocos2dxEngine.log("querySubscriptionCallback", subIsActive);
    }

    @Implementation
    protected static int getCurrentLanguage() {
        return Cocos2dxEngine.<Integer>setting("getCurrentLanguage", 0);
    }

    @Implementation
    protected static String getLocalizedString(String a_key, String a_default) {
        return Cocos2dxEngine.setting("getLocalizedString:" + a_key, a_key);
    }

    @Implementation
    protected static void onCloseWaitAlert() {
        Cocos2dxEngine.log("onCloseWaitAlert");
    }

    @Implementation
    protected static void onOpenWaitAlert() {
        Cocos2dxEngine.log("onOpenWaitAlert");
    }

    @Implementation
    protected static void onOpenFailAlert(String a_str) {
        Cocos2dxEngine.log("onOpenFailAlert", a_str);
    }

    @Implementation
    protected static boolean isBackgroundSoundOn() {
        return Cocos2dxEngine.<Boolean>setting("isBackgroundSoundOn", true);
    }

    @Implementation
    protected static boolean isUseSystemPurchaseUI() {
        return Cocos2dxEngine.<Boolean>setting("isUseSystemPurchaseUI", true);
    }

    @Implementation
    protected static boolean isAndroid442BannerEnable() {
        return Cocos2dxEngine.<Boolean>setting("isAndroid442BannerEnable", false);
    }

    @Implementation
    protected static String getWaterfallPlatformVecStr() {
        return Cocos2dxEngine.setting("getWaterfallPlatformVecStr", "");
    }
}
