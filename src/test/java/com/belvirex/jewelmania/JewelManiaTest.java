package com.belvirex.jewelmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import app.ads.AdManager;

import unnamed.RemoteConfigManager;

/** J1: JewelMania started by the host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JewelManiaTest.SeenBanner.class, JewelManiaTest.SeenFacebook.class})
public class JewelManiaTest {
    /** What reached the banner coordinator and the Facebook helper (both have no visible effect of their own yet). */
    static final List<String> seen = new ArrayList<>();

    @Implements(AdManager.class)
    public static class SeenBanner {
        @Implementation
        protected void pauseBanner(Activity activity) {
            seen.add("banner paused");
        }

        @Implementation
        protected void resumeBanner(Activity activity) {
            seen.add("banner resumed");
        }
    }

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
        RemoteConfigManager.serverValues.put("AB_Test", "1");
        ActivityController<JewelMania> host = Robolectric.buildActivity(JewelMania.class).setup();
        JewelMania app = host.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, JewelMania.getInstance());
        assertEquals("local", app.getRemoteConfigValue("test"));
        assertEquals("1", app.getRemoteConfigValue("AB_Test"));
        assertTrue(app.remoteConfigFetched);
        assertNotNull(app.analytics);
        assertTrue(AppsFlyerLib.getInstance().started);
        assertTrue(Cocos2dxGLSurfaceView.getInstance().hasFocus());

        app.showAlertDialog("t", "m", "ok");
        AlertDialog dialog = app.alertDialogs.get(0);
        assertTrue(dialog.isShowing());
        seen.clear();
        host.pause().resume().pause().stop().destroy();
        assertEquals(List.of("banner paused", "facebook paused", "banner resumed", "facebook resumed", "banner paused", "facebook paused"), seen);
        assertFalse(dialog.isShowing());
    }
}
