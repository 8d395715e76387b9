/* Stand-in for the Google Mobile Ads SDK's MuteThisAdReason (an ad service). */
package com.google.android.gms.ads;

public interface MuteThisAdReason {
    String getDescription();
}
