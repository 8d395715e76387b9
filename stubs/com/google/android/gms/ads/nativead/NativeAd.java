/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (an ad service): its assets are the stand-in's native*
 * settings at load time. When a NativeAdView shows it, it records the impression and sends its paid event.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final AdListener adListener;
    private final String headline = AdsStandIn.nativeHeadline;
    private final String body = AdsStandIn.nativeBody;
    private final String callToAction = AdsStandIn.nativeCallToAction;
    private final String store = AdsStandIn.nativeStore;
    private final String advertiser = AdsStandIn.nativeAdvertiser;
    private final Double starRating = AdsStandIn.nativeStarRating;
    private final Image icon = AdsStandIn.nativeIcon ? new Image(Color.BLUE) : null;
    private final List<Image> images = Collections.singletonList(new Image(Color.GRAY));
    private final MediaContent mediaContent = new MediaContent(AdsStandIn.nativeVideo);
    private OnPaidEventListener paidListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Double getStarRating() {
        return starRating;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /**
     * The listener is ignored in this stub, whereas the Google Mobile Ads SDK calls it when the ad
     * is muted.
     */
    public void setMuteThisAdListener(MuteThisAdListener listener) {
    }

    /**
     * This stub does nothing with the reason, whereas the SDK mutes the ad.
     */
    public void muteThisAd(MuteThisAdReason reason) {
    }

    /**
     * In this stub, destroying the ad only stops a later impression from being recorded; the SDK's
     * destroy also releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    /** The ad has been put on screen: one impression, with its paid event, per ad. */
    void recordImpression() {
        if (impressionRecorded || destroyed) return;
        impressionRecorded = true;
        AdsStandIn.post(() -> {
            if (adListener != null) adListener.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(AdsStandIn.paidValue());
        });
    }

    public static class Image {
        private final Drawable drawable;

        Image(int color) {
            drawable = new ColorDrawable(color);
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
