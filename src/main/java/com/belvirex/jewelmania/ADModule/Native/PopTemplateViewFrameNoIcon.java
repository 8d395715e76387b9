/*
 * Presents a Google Mobile Ads native ad as a headline, call-to-action text and a single media
 * area, inside a layout inflated into this FrameLayout. The constructor inflates the child layout,
 * then onFinishInflate looks up the children into public fields and scales the action button, so
 * setNativeAd depends on that lookup having run. setNativeAd copies the headline and
 * call-to-action text and picks either the video-capable MediaView or a plain ImageView for the
 * media. It registers the chosen views with the NativeAdView and binds the ad last.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class PopTemplateViewFrameNoIcon extends FrameLayout {

    /**
     * Percentage applied to the action button's layout width and height in scaleButton; it is
     * static, so it is shared by every instance and must be set before inflation to take effect.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;
    // the style
    public NativeAdStyle style;
    // the native ad that contains the data
    public NativeAd nativeAd;
    // this is the native ad view
    public NativeAdView nativeAdView;
    // the headline
    public TextView headlineView;
    // the media view
    public MediaView mediaView;
    public ImageView mediaImageView;
    // the simple call to action
    public ImageView callToActionView;
    public ImageView adChoicesView;
    // button
    public Button actionButton;
    // body text view
    public TextView bodyView;
    // the actual call to action button
    public TextView callToActionText;

    public PopTemplateViewFrameNoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Rescales the action button from its current layout size using integer arithmetic that
     * truncates, e.g. width 150 and height 60 at 75 give 112 and 45; at the default 100 nothing
     * changes. It multiplies whatever size is already set, so each extra call compounds the scale.
     */
    public void scaleButton() {
        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
        int height = params.height * scalePercent / 100;
        int width = params.width * scalePercent / 100;
        params.width = width;
        params.height = height;
        actionButton.setLayoutParams(params);
    }

    // shrinks the ad view on screens shorter than 16:9
    public final void scaleToScreen(){
        DisplayMetrics realMetrics = getResources().getDisplayMetrics();
        int screenHeight = realMetrics.heightPixels;
        int screenWidth = realMetrics.widthPixels;
        float rate = (float)screenHeight/(float)screenWidth/1.7777778f;
        if(rate<1){
            nativeAdView.setScaleX(rate);
            nativeAdView.setScaleY(rate);
        }
    }

    /**
     * invalidate schedules a redraw and requestLayout a new measure and layout pass, so a change
     * can affect both look and size.
     */
    public final void refresh() {
        invalidate();
        requestLayout();
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated views as children of this frame, which is why onFinishInflate can
        // find them with findViewById.
        inflater.inflate(LayoutIds.gnt_native_ad_frame_no_icon, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        // Runs after inflation from XML has finished, so every child id below can be resolved; the
        // fields stay null until this point.
        super.onFinishInflate();

        nativeAdView = findViewById(ViewIds.native_ad_view_frame);
        headlineView = findViewById(ViewIds.primary);
        callToActionView = findViewById(ViewIds.cta);
        callToActionText = findViewById(ViewIds.tv_cta);
        mediaView = findViewById(ViewIds.av_media);
        mediaImageView = findViewById(ViewIds.iv_media);
        actionButton = findViewById(ViewIds.action_btn);
        bodyView = findViewById(ViewIds.body);
        adChoicesView = findViewById(ViewIds.ad_badge);

        //scale
        scaleButton();
        scaleToScreen();
    }

    /**
     * Needs onFinishInflate to have run, since every field used here is set there. All asset views
     * are registered before the ad is bound at the end, so binding sees the complete set.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        nativeAd.getStore();
        nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String cta = nativeAd.getCallToAction();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();

        // Registering these views with the NativeAdView is what lets taps on them count as ad
        // clicks.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);

        // set the text views
        headlineView.setText(headline);
        callToActionText.setText(cta);

        // Media content takes the MediaView; without it the ad falls back to its first static
        // image. The unused view is made INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift.
        if (mediaContent != null) {
            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(VISIBLE);
            mediaImageView.setVisibility(INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            nativeAdView.setImageView(mediaImageView);
            mediaView.setVisibility(INVISIBLE);
            mediaImageView.setVisibility(VISIBLE);
            // An empty image list empties the image view. Any exception while reading the image
            // list or its drawable is swallowed, leaving the image view with whatever drawable it
            // already held.
            try {
                if ((!images.isEmpty()) && images.size() > 0) {
                    mediaImageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    mediaImageView.setImageDrawable(null);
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
