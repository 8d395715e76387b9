/*
 * Stand-in for the myTarget SDK (com.my.target): its settings and the delivery of results. Loads succeed and
 * deliver on the main looper; a show runs the ad's callbacks in order there, the ad
 * staying on screen for SHOW_MILLIS before it is dismissed.
 */
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

public final class StandIn {
    /** Setting: the next load (any format) ends with no fill. */
    public static boolean noFillNext = false;

    private StandIn() {
    }

    public static IAdLoadingError takeNoFill() {
        boolean noFill = noFillNext;
        noFillNext = false;
        return noFill ? () -> "No ad" : null;
    }

    /** How long a full-screen ad stays on screen before the user dismisses it. */
    public static final long SHOW_MILLIS = 1000;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postLater(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, SHOW_MILLIS);
    }
}
