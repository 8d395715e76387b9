/* Stand-in for the Google Mobile Ads SDK's mediation MediationAdCallback (an ad service). */
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
