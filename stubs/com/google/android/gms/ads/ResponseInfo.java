/* Stand-in for the Google Mobile Ads SDK's ResponseInfo (an ad service): the stand-in serves ads itself, no adapter. */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
