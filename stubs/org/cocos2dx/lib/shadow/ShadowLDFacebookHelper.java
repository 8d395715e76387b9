/*
 * Stand-in for the native engine's side of LDFacebookHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDFacebookHelper")
public class ShadowLDFacebookHelper {
    @Implementation
    protected static void facebookRequestProfileSuccess(String userID, String name, String pictureURL, int requestID) {
        Cocos2dxEngine.log("facebookRequestProfileSuccess", userID, name, pictureURL, requestID);
    }

    @Implementation
    protected static void facebookRequestProfileFailed(String userID, int requestID) {
        Cocos2dxEngine.log("facebookRequestProfileFailed", userID, requestID);
    }

    @Implementation
    protected static void facebookProfilesLoadFinished(int requestID) {
        Cocos2dxEngine.log("facebookProfilesLoadFinished", requestID);
    }

    @Implementation
    protected static int getFacebookPhotoSize() {
        return Cocos2dxEngine.<Integer>setting("getFacebookPhotoSize", 100);
    }

    @Implementation
    protected static float getRequestTimeoutInterval() {
        return Cocos2dxEngine.<Float>setting("getRequestTimeoutInterval", 10f);
    }

    @Implementation
    protected static void facebookLoginSuccess(String userID) {
        Cocos2dxEngine.log("facebookLoginSuccess", userID);
    }

    @Implementation
    protected static void facebookLoginFailed(boolean isCancel) {
        Cocos2dxEngine.log("facebookLoginFailed", isCancel);
    }
}
