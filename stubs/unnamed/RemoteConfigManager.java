/*
 * Stand-in for Firebase Remote Config, under the name the app imports: in-app defaults, and a fetch that succeeds
 * (on the main looper) and activates the server values of serverValues, or fails when fetchFails is set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigManager {
    /** The values the stand-in server holds. */
    public static final Map<String, String> serverValues = new HashMap<>();
    public static boolean fetchFails;

    private static RemoteConfigManager instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    /** Fetches are not throttled, so the minimum fetch interval changes nothing. */
    public void setConfigSettings(RemoteConfigSettings settings) {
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
