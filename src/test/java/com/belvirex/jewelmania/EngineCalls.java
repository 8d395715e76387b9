package com.belvirex.jewelmania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxEngine;

import java.util.Arrays;
import java.util.List;

/** The engine stand-in's call log, read once the main looper has run what was posted, and cleared. */
final class EngineCalls {
    private EngineCalls() {
    }

    static List<String> calls() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = Arrays.asList(Cocos2dxEngine.calls.toArray(new String[0]));
        Cocos2dxEngine.calls.clear();
        return calls;
    }
}
