/*
 * Stand-in for the native engine's side of LDJniHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these methods in place of the class's native ones, so no engine code runs: each
 * callback only logs its name and arguments to Cocos2dxEngine.calls, and each getter answers its
 * Cocos2dxEngine setting or the default written here.
 */
@Implements(className = "com.belvirex.jewelmania.LDJniHelper")
public class ShadowLDJniHelper {
    @Implementation
    protected static String getGooglePlayIABBase64Key() {
        // The cast makes the type parameter String, so an unset key answers null.
        return Cocos2dxEngine.setting("getGooglePlayIABBase64Key", (String) null);
    }

    @Implementation
    protected static boolean isDevMode() {
        return Cocos2dxEngine.<Boolean>setting("isDevMode", false);
    }

    @Implementation
    protected static boolean getNativeInterForceMute() {
        return Cocos2dxEngine.<Boolean>setting("getNativeInterForceMute", false);
    }

    @Implementation
    protected static boolean getNativeInterBlankCanClick() {
        return Cocos2dxEngine.<Boolean>setting("getNativeInterBlankCanClick", false);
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

    /**
     * Defaults to true, so callers see the in-house group as open unless a setting says otherwise.
     */
    @Implementation
    protected static boolean isInHouseOpenGroup() {
        return Cocos2dxEngine.<Boolean>setting("isInHouseOpenGroup", true);
    }

    @Implementation
    protected static String getAdInterID() {
        return Cocos2dxEngine.setting("getAdInterID", "inter-unit");
    }

    @Implementation
    protected static String getAdBannerID() {
        return Cocos2dxEngine.setting("getAdBannerID", "banner-unit");
    }

    @Implementation
    protected static String getAdRVID() {
        return Cocos2dxEngine.setting("getAdRVID", "rv-unit");
    }

    @Implementation
    protected static String getAdNativeInterID() {
        return Cocos2dxEngine.setting("getAdNativeInterID", "native-inter-unit");
    }

    @Implementation
    protected static boolean isUseSystemPurchaseUI() {
        return Cocos2dxEngine.<Boolean>setting("isUseSystemPurchaseUI", true);
    }

    /**
     * One Set setting holds the consumable ids for all products, so with none set every product
     * answers false; it must be stored as a Set, since only text for Boolean, Integer and Float
     * defaults is converted.
     */
    @Implementation
    protected static boolean isConsumableProduct(String productID) {
        return Cocos2dxEngine.setting("isConsumableProduct", java.util.Set.<String>of()).contains(productID);
    }

    @Implementation
    protected static void onAdNativeInterOpen(int adType) {
        Cocos2dxEngine.log("onAdNativeInterOpen", adType);
    }

    @Implementation
    protected static void onAdNativeInterClose(int adType) {
        Cocos2dxEngine.log("onAdNativeInterClose", adType);
    }

    @Implementation
    protected static void onAdNativeInterEarnSuccess(double revenue, String precisionType) {
        Cocos2dxEngine.log("onAdNativeInterEarnSuccess", revenue, precisionType);
    }

    @Implementation
    protected static void onAdNativeInterLoadSuccess(int errorCode, double revenue) {
        Cocos2dxEngine.log("onAdNativeInterLoadSuccess", errorCode, revenue);
    }

    @Implementation
    protected static void onAdNativeInterLoadFail(int errorCode) {
        Cocos2dxEngine.log("onAdNativeInterLoadFail", errorCode);
    }

    @Implementation
    protected static void onAdNativeInterLoadStart() {
        Cocos2dxEngine.log("onAdNativeInterLoadStart");
    }

    @Implementation
    protected static void onAdNativeInterPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdNativeInterPaidPrice", revenue);
    }

    @Implementation
    protected static void onAdRVLoadStart() {
        Cocos2dxEngine.log("onAdRVLoadStart");
    }

    @Implementation
    protected static void onAdRVLoadFail(int errorCode) {
        Cocos2dxEngine.log("onAdRVLoadFail", errorCode);
    }

    @Implementation
    protected static void onAdRVLoadSuccess(int errorCode, double revenue) {
        Cocos2dxEngine.log("onAdRVLoadSuccess", errorCode, revenue);
    }

    @Implementation
    protected static void onAdRVClose(int adType) {
        Cocos2dxEngine.log("onAdRVClose", adType);
    }

    @Implementation
    protected static void onAdRVShow(int adType) {
        Cocos2dxEngine.log("onAdRVShow", adType);
    }

    @Implementation
    protected static void onAdRVPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdRVPaidPrice", revenue);
    }

    @Implementation
    protected static void onAdRVFinish(int adType) {
        Cocos2dxEngine.log("onAdRVFinish", adType);
    }

    @Implementation
    protected static void onVideoAdEarnSuccess(double revenue, String precisionType) {
        Cocos2dxEngine.log("onVideoAdEarnSuccess", revenue, precisionType);
    }

    @Implementation
    protected static void onAdInitFinish() {
        Cocos2dxEngine.log("onAdInitFinish");
    }

    @Implementation
    protected static void onAdInterLoadStart() {
        Cocos2dxEngine.log("onAdInterLoadStart");
    }

    @Implementation
    protected static void onAdInterLoadFail(int errorCode) {
        Cocos2dxEngine.log("onAdInterLoadFail", errorCode);
    }

    @Implementation
    protected static void onAdInterLoadSuccess(int errorCode, double revenue) {
        Cocos2dxEngine.log("onAdInterLoadSuccess", errorCode, revenue);
    }

    @Implementation
    protected static void onAdInterClose(int adType) {
        Cocos2dxEngine.log("onAdInterClose", adType);
    }

    @Implementation
    protected static void onAdInterOpen(int adType) {
        Cocos2dxEngine.log("onAdInterOpen", adType);
    }

    @Implementation
    protected static void onInterstitialAdEarnSuccess(double revenue, String precisionType) {
        Cocos2dxEngine.log("onInterstitialAdEarnSuccess", revenue, precisionType);
    }

    @Implementation
    protected static void onAdInterPaidPrice(double revenue) {
        Cocos2dxEngine.log("onAdInterPaidPrice", revenue);
    }

    @Implementation
    protected static void onAdBannerLoadFail(int errorCode) {
        Cocos2dxEngine.log("onAdBannerLoadFail", errorCode);
    }

    @Implementation
    protected static void onBannerAdEarnSuccess(double revenue, String precisionType) {
        Cocos2dxEngine.log("onBannerAdEarnSuccess", revenue, precisionType);
    }

    /**
     * defaultValue is ignored: an unset key answers the key itself, read from the setting named
     * "getLocalizedString:" plus the key.
     */
    @Implementation
    protected static String getLocalizedString(String key, String defaultValue) {
        return Cocos2dxEngine.setting("getLocalizedString:" + key, key);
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
    protected static void onOpenFailAlert(String message) {
        Cocos2dxEngine.log("onOpenFailAlert", message);
    }

    @Implementation
    protected static void updateAllLocalizedPriceFailed(String errorMessage) {
        Cocos2dxEngine.log("updateAllLocalizedPriceFailed", errorMessage);
    }

    /**
     * Cocos2dxEngine.log prints each array with Arrays.toString, so the entry reads like
     * didUpdateAllLocalizedPrice([a, b],[x, y]).
     */
    @Implementation
    protected static void didUpdateAllLocalizedPrice(String[] productIDArray, String[] localizedDescArray) {
        Cocos2dxEngine.log("didUpdateAllLocalizedPrice", productIDArray, localizedDescArray);
    }

    @Implementation
    protected static void purchaseProductFailed(String productId, String errorMessage, int errorCode) {
        Cocos2dxEngine.log("purchaseProductFailed", productId, errorMessage, errorCode);
    }

    @Implementation
    protected static void didPurchaseProduct(String productId, String receipt, boolean isQueryReceipt) {
        Cocos2dxEngine.log("didPurchaseProduct", productId, receipt, isQueryReceipt);
    }

    @Implementation
    protected static void setBannerAdHeightInternal(float dpWidth, float dpHeight) {
        Cocos2dxEngine.log("setBannerAdHeightInternal", dpWidth, dpHeight);
    }

    @Implementation
    protected static void postWillShowBannerAdNotification() {
        Cocos2dxEngine.log("postWillShowBannerAdNotification");
    }
}
