/*
 * Stand-in for the native engine's side of LDJniReviewHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDJniReviewHelper")
public class ShadowLDJniReviewHelper {
    @Implementation
    protected static void onOpenReviewAlertFail() {
        Cocos2dxEngine.log("onOpenReviewAlertFail");
    }

    @Implementation
    protected static void onReviewFlowHasFinsih() {
        Cocos2dxEngine.log("onReviewFlowHasFinsih");
    }
}
