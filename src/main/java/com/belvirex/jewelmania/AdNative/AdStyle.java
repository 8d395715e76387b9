package com.belvirex.jewelmania.AdNative;

/**
 * The look given to an AdNative template; the templates keep it with the ad.
 */
public class AdStyle {
    public static class AdStyleBuilder {
        public AdStyle build() {
            return new AdStyle();
        }
    }
}
