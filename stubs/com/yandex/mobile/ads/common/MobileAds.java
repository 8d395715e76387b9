/*
 * Stand-in for the Yandex Mobile Ads SDK entry point (an ad service): initialize reports completion on the main
 * looper. It also holds the stand-in's settings, which tests and runs may change: noFillNextLoad makes the next load
 * (of any format) fail with no fill, error code 4; impressionRevenue is the revenue every impression's data carries.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static boolean noFillNextLoad;
    public static double impressionRevenue = 0.01;

    private MobileAds() {
    }

    public static void initialize(Context context, final InitializationListener listener) {
        runOnMain(listener::onInitializationCompleted);
    }

    /** Stand-in internals: ad results arrive on the main looper. */
    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Stand-in internals: answers whether this load fails with no fill, using the setting up. */
    public static synchronized boolean takeNoFill() {
        boolean noFill = noFillNextLoad;
        noFillNextLoad = false;
        return noFill;
    }
}
