/*
 * Binds a native ad without icon, store or rating into a layout that it inflates into itself:
 * headline, call to action, and media or a fallback image. Construction inflates the layout.
 * onFinishInflate then finds the child views, scales the action button by the static scalePercent
 * and shrinks the ad view on screens shorter than 16:9. The hosting activity then calls setStyles
 * and setNativeAd, and uses the public actionButton and countdownText itself.
 */
package com.belvirex.jewelmania.AdNative;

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

public class PopTemplateViewFrameNoIcon extends FrameLayout {
    private AdStyle style;
    private NativeAdView adView;
    private NativeAd nativeAd;

    private TextView headlineView;

    public ImageView callToActionView;

    public TextView callToActionText;

    private MediaView mediaView;
    private ImageView imageView;
    public Button actionButton;
    public TextView countdownText;
    private ImageView adChoicesView;
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;

    /**
     * Shrinks the ad view evenly when the screen's height-to-width ratio is under 16:9. A 1080 by
     * 1600 portrait screen gives 1.481 / 1.778 = 0.833, so the view is drawn at 83%. A 1080 by
     * 1920 screen gives 1.0 and is left as is. A landscape 1920 by 1080 screen gives about 0.316.
     */
    private void fitToScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float ratio = (float) metrics.heightPixels / metrics.widthPixels;
        float target = 16f / 9f;
        float scale = ratio / target;
        if (scale < 1f) {
            adView.setScaleX(scale);
            adView.setScaleY(scale);
        }
    }

    private void refreshLayout() {
        invalidate();
        requestLayout();
    }

    /**
     * Integer scaling of the button's layout size: 200 by 60 at scalePercent 150 becomes 300 by
     * 90.
     */
    public void applyScale() {
        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
        int desiredHeight = (params.height * scalePercent / 100);
        int desiredWidth = (params.width * scalePercent / 100);

        params.width = desiredWidth;
        params.height = desiredHeight;
        actionButton.setLayoutParams(params);
    }




    public PopTemplateViewFrameNoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context, attrs);

    }

    public void  inflateLayout(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131558571, this);

    }
    public NativeAdView getNativeAdView() {
        return adView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        adView = findViewById(2131362439);
        headlineView = findViewById(2131362452);
        callToActionView = findViewById(2131362148);
        callToActionText = findViewById(2131361986);
        mediaView = findViewById(2131362381);
        imageView = findViewById(2131362382);
        actionButton = findViewById(2131361957);
        countdownText = findViewById(2131362042);
        adChoicesView = findViewById(2131361867);

        // applyScale needs actionButton from the lookups above, and fitToScreen needs adView.
        applyScale();
        fitToScreen();

    }

    /**
     * Registers the headline, call to action and media or image views with the NativeAdView, fills
     * them, and attaches the ad last.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String cta = nativeAd.getCallToAction();

        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();
        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(headlineView);

        headlineView.setText(headline);
        callToActionText.setText(cta);

        // Media content takes the slot when present. Otherwise the first image is shown, or the
        // image is cleared when there are none, with errors ignored.
        if (mediaContent != null) {
            adView.setMediaView(mediaView);
            mediaView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());

        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            try {
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ignored) {
            }
        }

        adView.setNativeAd(nativeAd);


    }

    public void setStyles(AdStyle style) {
        this.style = style;
        refreshLayout();
    }




}
