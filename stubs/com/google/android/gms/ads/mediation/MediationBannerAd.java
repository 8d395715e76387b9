/* Stand-in for the Google Mobile Ads SDK's mediation MediationBannerAd (an ad service). */
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
