/*
 * Binds a native ad to the simplest template, which shows only a media area. The video-capable
 * MediaView is used when the ad has media content; otherwise the first static image is shown. The
 * constructor inflates the child layout into this frame and onFinishInflate caches the child
 * views; no button scaling or text binding happens here. setNativeAd registers whichever media
 * view is used and binds the ad last.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class PopTemplateViewNormal extends FrameLayout {

    // the style
    public NativeAdStyle style;
    // the native ad that contains the data
    public NativeAd nativeAd;
    // this is the native ad view
    public NativeAdView nativeAdView;
    // the media view
    public MediaView mediaView;
    public ImageView imageView;
    public ImageView adChoicesView;
    // button
    public Button actionButton;

    public TextView bodyView;

    public PopTemplateViewNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public final void refresh() {
        invalidate();
        requestLayout();
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.gnt_native_ad_normal, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        // The fields are assigned only after XML inflation finishes, so setNativeAd must not run
        // before this.
        super.onFinishInflate();

        nativeAdView = findViewById(ViewIds.native_ad_view);
        mediaView = findViewById(ViewIds.av_media);
        imageView = findViewById(ViewIds.iv_media);
        actionButton = findViewById(ViewIds.action_btn);
        bodyView = findViewById(ViewIds.body);
        adChoicesView = findViewById(ViewIds.ad_badge);
    }

    /**
     * Needs onFinishInflate to have set the fields. The media view is registered before the ad is
     * bound at the end.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();

        // Media content selects the MediaView; otherwise the image view is used. INVISIBLE keeps
        // the unused view's space so the layout stays fixed.
        if (mediaContent != null) {
            mediaView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            mediaView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            nativeAdView.setImageView(imageView);
            // An empty image list empties the image view. Exceptions from the image list or
            // drawable are swallowed, leaving the image view as it was.
            try {
                if ((!images.isEmpty()) && images.size() > 0) {
                    imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ignored) {
            }
        }

        // and finally the native ad
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Stores the style and schedules a redraw and relayout.
     */
    public void setStyles(NativeAdStyle styles) {
        this.style = styles;
        refresh();
    }
}
