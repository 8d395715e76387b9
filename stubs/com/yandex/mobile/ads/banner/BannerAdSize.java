/*
 * Stand-in for the Yandex Mobile Ads SDK's banner size (an ad service): a width and height in dp. A sticky banner is
 * 50 dp high; an inline one takes the height it is given.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize fixed(Context context, int width, int height) {
        return new BannerAdSize(width, height);
    }

    public static BannerAdSize sticky(Context context, int width) {
        return new BannerAdSize(width, 50);
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
