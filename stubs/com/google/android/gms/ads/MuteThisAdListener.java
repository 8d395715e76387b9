/* Stand-in for the Google Mobile Ads SDK's MuteThisAdListener (an ad service). */
package com.google.android.gms.ads;

public interface MuteThisAdListener {
    void onAdMuted();
}
