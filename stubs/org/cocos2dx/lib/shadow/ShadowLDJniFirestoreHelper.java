/*
 * Stand-in for the native engine's side of LDJniFirestoreHelper: its natives answer from Cocos2dxEngine (callbacks go to the
 * call log, getters to the settings). Written from the declarations; the engine binds to these names.
 */
package org.cocos2dx.lib.shadow;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belvirex.jewelmania.LDJniFirestoreHelper")
public class ShadowLDJniFirestoreHelper {
    @Implementation
    protected static void onFieldQueryCommonSuccess(String key, String data) {
        Cocos2dxEngine.log("onFieldQueryCommonSuccess", key, data);
    }

    @Implementation
    protected static void onLivePlayerGetPlayerSuccess(String key, String data) {
        Cocos2dxEngine.log("onLivePlayerGetPlayerSuccess", key, data);
    }

    @Implementation
    protected static void onCupRankJoinTeamSuccess(int teamId, String indexStr) {
        Cocos2dxEngine.log("onCupRankJoinTeamSuccess", teamId, indexStr);
    }

    @Implementation
    protected static void onCupRankQueryTeamInfoSuccess(String data) {
        Cocos2dxEngine.log("onCupRankQueryTeamInfoSuccess", data);
    }

    @Implementation
    protected static void onCupRankUpdateTeamMemberInfoSuccess() {
        Cocos2dxEngine.log("onCupRankUpdateTeamMemberInfoSuccess");
    }
}
