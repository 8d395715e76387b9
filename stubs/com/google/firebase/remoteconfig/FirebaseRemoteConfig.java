/*
 * Stand-in for Firebase Remote Config: in-app defaults, and a fetch that succeeds
 * (on the main looper) and activates the server values of serverValues, or fails when fetchFails is set.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The values the stand-in server holds. */
    public static final Map<String, String> serverValues = new HashMap<>();
    public static boolean fetchFails;

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Fetches are not throttled, so the minimum fetch interval changes nothing. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        if (fetchFails) {
            source.setException(new Exception("fetch failed"));
        } else {
            boolean changed = !active.equals(serverValues);
            active.clear();
            active.putAll(serverValues);
            source.setResult(changed);
        }
        return source.getTask();
    }
}
