/*
 * Stand-in for the Yandex Mobile Ads SDK's ad request (an ad service). Built with no ad unit (the banner view names
 * it) or for one ad unit, as the debug panel's test loads do.
 */
package com.yandex.mobile.ads.common;

public final class AdRequest {
    final String adUnitId;

    private AdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder() {
            this(null);
        }

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forDebugPanelTest() {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
