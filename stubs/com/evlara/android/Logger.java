/* Stand-in for the Evlara ad SDK's logger (an ad service): writes to the Android log under the tag "Evlara". */
package com.evlara.android;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("Evlara", message);
    }
}
