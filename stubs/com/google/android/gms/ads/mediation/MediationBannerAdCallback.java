/* Stand-in for the Google Mobile Ads SDK's mediation MediationBannerAdCallback (an ad service). */
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
