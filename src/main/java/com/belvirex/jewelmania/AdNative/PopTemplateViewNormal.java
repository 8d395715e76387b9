/*
 * Shows only the visual part of a native ad. The constructor inflates a normal template, and
 * onFinishInflate finds the ad view, the media and image views, and the public button and body
 * views. setNativeAd shows either the ad's media content or its first static image, then binds the
 * ad. No headline, call to action or icon is registered or filled here, and no sizing settings are
 * applied.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvirex.jewelmania.R;

import java.util.List;

public class PopTemplateViewNormal extends FrameLayout {

    private NativeAdView nativeAdView;
    public Button callToActionButton;
    public TextView bodyView;
    private MediaView mediaView;
    private ImageView imageView;
    private ImageView adChoicesView;
    private AdStyle styles;
    private NativeAd nativeAd;

    public PopTemplateViewNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    private void refreshView() {
        invalidate();
        requestLayout();
    }


    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gnt_normal_template_view, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = findViewById(R.id.native_ad_view);
        mediaView = findViewById(R.id.media_view);
        imageView = findViewById(R.id.image_view_image);
        callToActionButton = findViewById(R.id.btn_cta);
        bodyView = findViewById(R.id.body);
        adChoicesView = findViewById(R.id.ad_choices_view);
    }

    /**
     * The view must have finished inflating; a null ad throws at the first getter.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        List<NativeAd.Image> images = nativeAd.getImages();

        // Media content decides the path. With it, the media view is shown and registered.
        // Otherwise the image view shows the first image, or nothing when the list is empty. The
        // hidden view is made INVISIBLE and keeps its space.
        if (nativeAd.getMediaContent() != null) {
            mediaView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            mediaView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            nativeAdView.setImageView(imageView);
            try {
                // With no images, the image view is emptied. Errors while reading a drawable are
                // ignored.
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ex) {

            }
        }

        // Called last, after the one asset view is registered.
        nativeAdView.setNativeAd(nativeAd);
    }


    /**
     * Stores the style and asks for a redraw and relayout.
     */
    public void setStyles(AdStyle styles) {
        this.styles = styles;
        refreshView();
    }
}
