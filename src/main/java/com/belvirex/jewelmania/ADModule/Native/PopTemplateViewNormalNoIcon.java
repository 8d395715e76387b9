/*
 * Binds a native ad to a template with a headline, call-to-action text and one media area.
 * Construction inflates the child layout, and onFinishInflate caches the children and scales the
 * action button by the shared scalePercent. setNativeAd registers the headline and call-to-action
 * views and fills their text. It then picks between MediaView and a static image and binds the ad
 * last.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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

public class PopTemplateViewNormalNoIcon extends FrameLayout {

    /**
     * Percentage applied to the action button size in scaleButton; static and shared by all
     * instances, so it must be set before inflation.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;
    // the style
    public NativeAdStyle style;
    // the native ad that contains the data
    public NativeAd nativeAd;
    // this is the native ad view
    public NativeAdView nativeAdView;
    // the media view
    public MediaView mediaView;
    public ImageView imageView;
    // the headline
    public TextView headlineView;
    // button
    public Button actionButton;
    // body text view
    public TextView bodyView;
    // the simple call to action
    public ImageView callToActionView;
    // the actual call to action button
    public TextView callToActionText;
    public ImageView iconImage;

    public PopTemplateViewNormalNoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Scales from the button's current layout size with integer math that truncates, e.g. 95 by 33
     * at 110 gives 104 by 36. Each extra call compounds.
     */
    public void scaleButton() {
        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
        int height = params.height * scalePercent / 100;
        int width = params.width * scalePercent / 100;
        params.width = width;
        params.height = height;
        actionButton.setLayoutParams(params);
    }

    /**
     * invalidate redraws and requestLayout re-measures, so a change can affect both look and size.
     */
    public final void refresh() {
        invalidate();
        requestLayout();
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.gnt_native_ad_normal_no_icon, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        // Runs once XML inflation is done; every field used by setNativeAd is assigned here.
        super.onFinishInflate();

        nativeAdView = findViewById(ViewIds.native_ad_view_no_icon);
        callToActionView = findViewById(ViewIds.cta);
        mediaView = findViewById(ViewIds.av_media);
        imageView = findViewById(ViewIds.iv_media);
        headlineView = findViewById(ViewIds.primary);
        actionButton = findViewById(ViewIds.action_btn);
        bodyView = findViewById(ViewIds.body);
        callToActionText = findViewById(ViewIds.tv_cta);
        iconImage = findViewById(ViewIds.ad_icon);

        //scale
        scaleButton();
    }

    /**
     * Requires the fields from onFinishInflate. The asset views are registered before the ad is
     * bound at the end.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String headline = nativeAd.getHeadline();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();
        String cta = nativeAd.getCallToAction();

        //将native ad进行宣传的展示项与view绑定
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);

        callToActionText.setText(cta);

        // set the text views
        headlineView.setText(headline);

        // The MediaView is shown and registered when media content exists, otherwise the static
        // image view is. INVISIBLE keeps the hidden view's space.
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
            // drawable are swallowed, leaving the image view with its previous drawable.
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
