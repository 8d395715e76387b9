/* Stand-in for the Google Mobile Ads SDK's mediation InitializationCompleteCallback (an ad service). */
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
