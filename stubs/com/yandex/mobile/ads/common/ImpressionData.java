/* Stand-in for the Yandex Mobile Ads SDK's impression data (an ad service): the revenue of one impression. */
package com.yandex.mobile.ads.common;

public final class ImpressionData {
    public final double revenue;

    public ImpressionData(double revenue) {
        this.revenue = revenue;
    }
}
