/* Stand-in for the Google Mobile Ads SDK's mediation MediationConfiguration (an ad service). */
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
    /** The key of the custom event's parameter, as entered with the custom event on the ad server. */
    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";
}
