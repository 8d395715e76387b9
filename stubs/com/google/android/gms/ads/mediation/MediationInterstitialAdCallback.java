/* Stand-in for the Google Mobile Ads SDK's mediation MediationInterstitialAdCallback (an ad service). */
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
