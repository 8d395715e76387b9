package com.belvirex.jewelmania.ADModule.Native;

/**
 * The look given to a native-ad template; the templates keep it with the ad.
 */
public class NativeAdStyle {
    public static class Builder {
        public NativeAdStyle build() {
            return new NativeAdStyle();
        }
    }
}
