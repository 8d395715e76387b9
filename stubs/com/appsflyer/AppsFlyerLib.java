/*
 * Stand-in for the AppsFlyer attribution SDK: keeps its set-up and the in-app events it gets, for tests and runs to
 * read. The session is ready once the SDK is initialised.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    public interface SessionReadyListener {
        void onSessionReady();
    }

    private static AppsFlyerLib instance;

    public String devKey;
    public String host;
    public boolean started;
    public final List<String> eventNames = new ArrayList<>();
    public final List<Map<String, Object>> eventValues = new ArrayList<>();

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public void setHost(String hostPrefix, String hostName) {
        host = hostPrefix + hostName;
    }

    /**
     * The conversion listener is kept nowhere, so it is never called.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void collectDataFromLauncherActivity(Activity activity) {
    }

    public void registerSessionReadyListener(SessionReadyListener listener) {
        if (devKey != null) new Handler(Looper.getMainLooper()).post(listener::onSessionReady);
    }

    public void start() {
        started = true;
    }

    /**
     * Only records the event in the two lists; the AppsFlyer SDK sends it to its servers.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        eventNames.add(eventName);
        this.eventValues.add(eventValues);
    }
}
