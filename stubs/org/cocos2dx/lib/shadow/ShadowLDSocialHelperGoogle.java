/*
 * Stand-in for the native engine's side of LDSocialHelperGoogle: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDSocialHelperGoogle")
public class ShadowLDSocialHelperGoogle {
    @Implementation
    protected static void googleLoginSuccess(String userId) {
        Cocos2dxEngine.log("googleLoginSuccess", userId);
    }

    @Implementation
    protected static void googleLoginFailed(boolean isCanceled) {
        Cocos2dxEngine.log("googleLoginFailed", isCanceled);
    }
}
