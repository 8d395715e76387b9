package com.belvirex.jewelmania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The start: does the host's part for JewelMania (create, start, resume, pause, stop, destroy) in Robolectric and
 * prints the app's log and the engine stand-in's call log. Run it with the README's start command; system
 * properties engine.NAME set the engine stand-in's answers (Cocos2dxEngine.settings) and remoteconfig.KEY the
 * values the remote-config stand-in fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            if (name.startsWith("engine.")) Cocos2dxEngine.settings.put(name.substring(7), value);
            if (name.startsWith("remoteconfig.")) FirebaseRemoteConfig.serverValues.put(name.substring(13), value);
        }
        ActivityController<JewelMania> host = Robolectric.buildActivity(JewelMania.class);
        JewelMania app = host.create().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("remote config: test=" + app.getRemoteConfigValue("test") + " AB_Test=" + app.getRemoteConfigValue("AB_Test")
                + " fetched=" + app.remoteConfigFetched);
        System.out.println("analytics: " + (app.analytics != null ? "set" : "not set"));
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        System.out.println("AppsFlyer: init=" + (appsFlyer.devKey != null) + " host=" + appsFlyer.host + " started=" + appsFlyer.started);
        int flags = app.getWindow().getDecorView().getSystemUiVisibility();
        System.out.println("immersive: " + ((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0) + " fullscreen: "
                + ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) + " hide navigation: " + ((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0));
        host.start().resume();
        System.out.println("resumed: GL view focused=" + app.getWindow().getDecorView().findFocus());
        host.pause().stop().destroy();
        System.out.println("engine calls: " + Cocos2dxEngine.calls);
    }
}
