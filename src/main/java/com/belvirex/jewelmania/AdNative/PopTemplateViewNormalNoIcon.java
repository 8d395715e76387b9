/*
 * Shows a native ad with a headline, a call to action and media or an image, in a template without
 * an icon. The constructor inflates the layout, onFinishInflate finds the child views and applies
 * the static sizing settings, and setNativeAd fills and registers the views before binding the ad.
 * The static fields are shared by every instance and read only when adjustLayoutParams runs, so
 * changing them after inflation does not resize existing views.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvirex.jewelmania.R;

import java.util.List;

public class PopTemplateViewNormalNoIcon extends FrameLayout {

    /**
     * Percent for the call-to-action button size: 50 turns 200 px into 100 px.
     */
    public static int scalePercent = 100;

    /**
     * Chooses MATCH_PARENT width (true) or WRAP_CONTENT width (false) for the media and image
     * views.
     */
    public static boolean matchMediaWidth = true;
    public  ImageView callToActionView;
    public Button callToActionButton;
    public TextView bodyView, callToActionTextView;
    private NativeAdView nativeAdView;
    private TextView headlineView;
    private MediaView mediaView;
    private ImageView imageView;

    private ImageView iconView;
    private AdStyle styles;
    private NativeAd nativeAd;

    public PopTemplateViewNormalNoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    private void refreshView() {
        invalidate();
        requestLayout();
    }

    // Scales the call-to-action button by scalePercent and sets the media/image width mode
    public void adjustLayoutParams() {
        // Each call rescales the current size, so it should run once per view. Integer division
        // drops fractions: 99 px at 50 percent gives 49.
        ViewGroup.LayoutParams params = callToActionButton.getLayoutParams();
        int adjustedWidth = params.width * scalePercent / 100;
        int adjustedHeight = params.height * scalePercent / 100;
        params.width = adjustedWidth;
        params.height = adjustedHeight;
        callToActionButton.setLayoutParams(params);

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        mediaParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mediaParams.width = matchMediaWidth ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
        mediaView.setLayoutParams(mediaParams);

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imageParams.width = !matchMediaWidth ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(imageParams);

    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gnt_normal_template_view_no_icon, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Raw resource ids are used for the ad view and icon lookups; each must match an id in the
        // inflated layout, or the field stays null.
        nativeAdView = findViewById(2131362441);
        callToActionView = findViewById(R.id.cta);
        mediaView = findViewById(R.id.media_view);
        imageView = findViewById(R.id.image_view_image);
        headlineView = findViewById(R.id.primary);
        callToActionButton = findViewById(R.id.btn_cta);
        bodyView = findViewById(R.id.body);
        callToActionTextView=findViewById(R.id.txt2);
        iconView = findViewById(2131361871);

        // Needs the button, media and image views found above, so it runs after the lookups.
        adjustLayoutParams();
    }

    /**
     * Requires finished inflation; a null ad throws at the first getter. Body, icon, store,
     * advertiser and rating assets are not shown.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String headline = nativeAd.getHeadline();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();
        String callToAction=nativeAd.getCallToAction();

        // Registered on every call, whatever the ad contains.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);
        // A null call to action clears the label.
        callToActionTextView.setText(callToAction);

        headlineView.setText(headline);

        // Media takes priority. The fallback is the first static image, and an empty list empties
        // the image view.
        if (mediaContent != null) {
            mediaView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            mediaView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            nativeAdView.setImageView(imageView);
            try {
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ex) {

            }
        }

        // Bound last, so it covers every registered view.
        nativeAdView.setNativeAd(nativeAd);
    }


    /**
     * Stores the style, then invalidates the view and requests a relayout.
     */
    public void setStyles(AdStyle styles) {
        this.styles = styles;
        refreshView();
    }
}
