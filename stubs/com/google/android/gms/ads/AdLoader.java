/*
 * Stand-in for the Google Mobile Ads SDK's native AdLoader (an ad service): loadAd delivers a NativeAd with the
 * stand-in's assets on the main looper, or a no-fill failure when the stand-in's noFill is set.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Builds a loader whose loadAd, unlike the real SDK's server fetch, ignores the request, ad unit
 * id and native ad options, and answers on the main looper from AdsStandIn's settings.
 */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = AdsStandIn.takeNoFill();
        AdsStandIn.post(() -> {
            if (fail) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(AdsStandIn.noFillError());
                return;
            }
            NativeAd ad = new NativeAd(builder.adListener);
            if (builder.nativeAdListener != null) builder.nativeAdListener.onNativeAdLoaded(ad);
            if (builder.adListener != null) builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        NativeAdOptions options;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
