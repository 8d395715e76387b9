/* Stand-in for the Google Mobile Ads SDK's VersionInfo (an ad service). */
package com.google.android.gms.ads;

public class VersionInfo {
    public VersionInfo(int major, int minor, int micro) {
    }
}
