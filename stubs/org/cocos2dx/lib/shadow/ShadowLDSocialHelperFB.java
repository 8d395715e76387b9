/*
 * Stand-in for the native engine's side of LDSocialHelperFB: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDSocialHelperFB")
public class ShadowLDSocialHelperFB {
    @Implementation
    protected static void facebookLoginSuccess(String userId) {
        Cocos2dxEngine.log("facebookLoginSuccess", userId);
    }

    @Implementation
    protected static void facebookLoginFailed(boolean is_cancelled) {
        Cocos2dxEngine.log("facebookLoginFailed", is_cancelled);
    }
}
