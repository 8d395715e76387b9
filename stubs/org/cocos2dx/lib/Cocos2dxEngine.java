/*
 * Stand-in for the native side of the Cocos2d-x engine. The shadows in org.cocos2dx.lib.shadow answer the Java
 * code's native calls from here: callbacks append "name(args)" to one call log, in order; getters answer from the
 * plain settings, which tests and runs may change.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Cocos2dxEngine {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, Object> settings = Collections.synchronizedMap(new HashMap<>());

    private Cocos2dxEngine() {
    }

    public static void log(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(args[i] instanceof Object[] ? Arrays.toString((Object[]) args[i]) : args[i]);
        }
        calls.add(sb.append(')').toString());
    }

    /** A setting given as text, as on the start command, takes the type of the native's own answer. */
    @SuppressWarnings("unchecked")
    public static <T> T setting(String name, T defaultValue) {
        if (!settings.containsKey(name)) return defaultValue;
        Object value = settings.get(name);
        if (value instanceof String && defaultValue instanceof Boolean) value = Boolean.valueOf((String) value);
        if (value instanceof String && defaultValue instanceof Integer) value = Integer.valueOf((String) value);
        if (value instanceof String && defaultValue instanceof Float) value = Float.valueOf((String) value);
        return (T) value;
    }

    public static void reset() {
        calls.clear();
        settings.clear();
    }
}
