/*
 * Settings of the Google Mobile Ads stand-in (this package stands in for the Google Mobile Ads SDK, an ad service).
 * Loads deliver on the main looper; a paid event carries paidValueMicros; noFill makes the next load fail with
 * code 3 (no fill). The native* fields are the assets of the native ads the stand-in serves.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {
    public static long paidValueMicros = 2500;
    public static String paidCurrency = "USD";
    public static int paidPrecision = AdValue.PrecisionType.ESTIMATED;
    public static boolean noFill;

    public static String nativeHeadline = "Headline";
    public static String nativeBody = "Body";
    public static String nativeCallToAction = "Install";
    public static String nativeStore = "Google Play";
    public static String nativeAdvertiser;
    public static Double nativeStarRating = 4.5;
    public static boolean nativeIcon = true;
    public static boolean nativeVideo = true;

    private AdsStandIn() {
    }

    public static void reset() {
        paidValueMicros = 2500;
        paidCurrency = "USD";
        paidPrecision = AdValue.PrecisionType.ESTIMATED;
        noFill = false;
        nativeHeadline = "Headline";
        nativeBody = "Body";
        nativeCallToAction = "Install";
        nativeStore = "Google Play";
        nativeAdvertiser = null;
        nativeStarRating = 4.5;
        nativeIcon = true;
        nativeVideo = true;
    }

    /** True once after noFill was set: that load fails. */
    public static synchronized boolean takeNoFill() {
        boolean fail = noFill;
        noFill = false;
        return fail;
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static AdValue paidValue() {
        return new AdValue(paidPrecision, paidCurrency, paidValueMicros);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
