/*
 * Starts JewelMania through Robolectric, with a shadow on LDSocialHelperFB that records its pause
 * and resume calls in seen, then checks what start-up sets up and which lifecycle steps reach the
 * helper. Start-up is checked for the singleton instance, remote-config values, analytics, the
 * AppsFlyer start and focus on the GL view. An alert dialog left open must be gone once the
 * activity is destroyed.
 */
package com.belvirex.jewelmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.shadow.ShadowLDSocialHelperFB;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** JewelMania started by the host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JewelManiaTest.SeenFacebook.class)
public class JewelManiaTest {
    /**
     * What reached the Facebook helper, whose pause and resume have no effect of their own. The banner's pause and
     * resume with the activity are seen in AdsTest.
     */
    static final List<String> seen = new ArrayList<>();

    @Implements(className = "com.belvirex.jewelmania.LDSocialHelperFB")
    public static class SeenFacebook extends ShadowLDSocialHelperFB {
        @Implementation
        protected static void onPause(Context context) {
            seen.add("facebook paused");
        }

        @Implementation
        protected static void onResume(Context context) {
            seen.add("facebook resumed");
        }
    }

    @Test
    public void startsAndPassesItsLifecycleOn() {
        // Set before start, so the fetch made during start-up picks up this server value.
        FirebaseRemoteConfig.serverValues.put("AB_Test", "1");
        ActivityController<JewelMania> host = Robolectric.buildActivity(JewelMania.class).setup();
        JewelMania app = host.get();
        // Runs what start-up posted to the main looper, so the fetched values and flags checked
        // below are in place.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, JewelMania.getInstance());
        // A key with no server value falls back to its local default.
        assertEquals("local", app.getRemoteConfigValue("test"));
        assertEquals("1", app.getRemoteConfigValue("AB_Test"));
        assertTrue(app.remoteConfigFetched);
        assertNotNull(app.analytics);
        assertTrue(AppsFlyerLib.getInstance().started);
        assertTrue(Cocos2dxGLSurfaceView.getInstance().hasFocus());

        app.showAlertDialog("t", "m", "ok");
        AlertDialog dialog = app.alertDialogs.get(0);
        assertTrue(dialog.isShowing());
        // Cleared because setup() has already resumed the activity once; only the steps on the
        // next line should count.
        seen.clear();
        host.pause().resume().pause().stop().destroy();
        // Only pause and resume reach the helper: stop and destroy add nothing to seen.
        assertEquals(List.of("facebook paused", "facebook resumed", "facebook paused"), seen);
        assertFalse(dialog.isShowing());
    }
}
