/*
 * Stand-in for the native engine's side of LDJNI_ToCppHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these methods in place of the class's native ones, so no engine code runs:
 * callbacks only append to Cocos2dxEngine.calls, and getters answer a Cocos2dxEngine setting or
 * the default written here.
 */
@Implements(className = "com.belvirex.jewelmania.LDJNI_ToCppHelper")
public class ShadowLDJNI_ToCppHelper {
    @Implementation
    protected static String getServerPlayerNodeID() {
        return Cocos2dxEngine.setting("getServerPlayerNodeID", "player-1");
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

    /**
     * A text setting such as "true" is turned into a Boolean by Cocos2dxEngine.setting before it
     * is returned.
     */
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
    protected static void onAdBannerLoadSuccess(int a_loadTimeSpan, String a_providerTag) {
        Cocos2dxEngine.log("onAdBannerLoadSuccess", a_loadTimeSpan, a_providerTag);
    }

    @Implementation
    protected static void onNativeVideoAdEarnSuccess(double a_value, String a_currency) {
        Cocos2dxEngine.log("onNativeVideoAdEarnSuccess", a_value, a_currency);
    }
}
