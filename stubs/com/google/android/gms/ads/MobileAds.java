/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: SDK initialisation, done on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean initialized = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            // The status is empty, with no adapter states, unlike the SDK's.
            if (listener != null) listener.onInitializationComplete(new InitializationStatus() {
            });
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
