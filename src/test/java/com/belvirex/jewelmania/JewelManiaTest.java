package com.belvirex.jewelmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.RemoteConfigManager;

/** J1: JewelMania started by the host. */
@RunWith(RobolectricTestRunner.class)
public class JewelManiaTest {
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
        host.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
