/*
 * Binds a native ad into a layout that it inflates into itself: headline, store or advertiser,
 * call to action, star rating, icon, and media or a fallback image. The constructor inflates the
 * layout, then onFinishInflate finds the child views and scales the action button by the static
 * scalePercent, so that field must be set before the view is created. The caller then calls
 * setStyles and setNativeAd. The public actionButton, countdownText and callToActionView are used
 * by the hosting activity.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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

import java.text.DecimalFormat;
import java.util.List;

public class PopTemplateViewFrame extends FrameLayout {
    private AdStyle style;
    private NativeAdView adView;
    private NativeAd nativeAd;

    private TextView headlineView;
    private TextView storeView;
    public ImageView callToActionView;

    public TextView callToActionText;
    private ImageView iconView;
    private MediaView mediaView;
    private ImageView imageView;
    private TextView ratingText;
    private ImageView ratingStarLeft;
    private ImageView ratingStarRight;
    private TextView starsLabel;
    public Button actionButton;
    public TextView countdownText;
    private ImageView adChoicesView;
    /**
     * Read once per view, in onFinishInflate. The hosting activity sets it before inflation.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;

    private void fitToScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.heightPixels;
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
     * Scales the action button's layout size by scalePercent with integer arithmetic: a 200 by 60
     * px button at 150 becomes 300 by 90, and at 100 it is unchanged.
     */
    public void applyScale() {
        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
        int desiredHeight = (params.height * scalePercent / 100);
        int desiredWidth = (params.width * scalePercent / 100);

        params.width = desiredWidth;
        params.height = desiredHeight;
        actionButton.setLayoutParams(params);
    }


    /**
     * True when the ad names a store but no advertiser. Store text with a null or empty advertiser
     * gives true, and any non-empty advertiser gives false.
     */
    public boolean isStoreApp(NativeAd ad) {
        String store = ad.getStore();
        String advertiser = ad.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }
    public PopTemplateViewFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context, attrs);

    }

    public void  inflateLayout(Context context, AttributeSet attrs){

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131558570, this);

    }
    public NativeAdView getNativeAdView() {
        return adView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        adView = findViewById(2131362439);
        headlineView = findViewById(2131362452);
        storeView = findViewById(2131362495);
        callToActionView = findViewById(2131362148);
        callToActionText = findViewById(2131361986);
        iconView = findViewById(2131362128);
        mediaView = findViewById(2131362381);
        imageView = findViewById(2131362382);

        ratingText = findViewById(2131362528);
        ratingStarLeft = findViewById(2131362140);
        ratingStarRight = findViewById(2131362141);
        starsLabel = findViewById(2131362561);
        actionButton = findViewById(2131361957);
        countdownText = findViewById(2131362042);
        adChoicesView = findViewById(2131361867);

        // applyScale needs actionButton, so the lookups above must come first.
        applyScale();
        fitToScreen();

    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad, then attaches the
     * ad last, once all views are registered.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();
        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(headlineView);
        // A rating counts only when it is present and above zero, so a 0.0 rating is treated like
        // no rating.
        boolean hasStars = starRating != null && starRating > 0.0;
        // storeView is registered as either the store or the advertiser view, and shows that
        // text. It is never registered as both.
        if (isStoreApp(nativeAd)) {
            adView.setStoreView(storeView);
            storeView.setText(store);
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.setAdvertiserView(storeView);
            storeView.setText(advertiser);
        }
        headlineView.setText(headline);
        callToActionText.setText(cta);
        if(hasStars){
            ratingText.setVisibility(View.VISIBLE);
            ratingStarLeft.setVisibility(VISIBLE);
            ratingStarRight.setVisibility(VISIBLE);
            starsLabel.setVisibility(VISIBLE);
            // One decimal place: 4 shows as 4.0 and 3.67 as 3.7.
            DecimalFormat formatter = new DecimalFormat("0.0");
            ratingText.setText(formatter.format(starRating));
        }
        else{
            ratingText.setVisibility(View.GONE);
            ratingStarLeft.setVisibility(GONE);
            ratingStarRight.setVisibility(GONE);
            starsLabel.setVisibility(GONE);

        }

        // The icon is shown and registered only when the ad has both a rating and an icon.
        // Otherwise it is hidden and never registered.
        if (!hasStars || icon == null) {
            iconView.setVisibility(View.GONE);
        } else {

            adView.setIconView(iconView);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());

        }
        // Media content takes precedence over images. The view not used is made invisible but
        // keeps its space.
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
                // When there are no images, the image view is emptied. Errors are swallowed so
                // that binding can continue.
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ignored) {
            }
        }

        // Attached after every asset view above is registered, so the ad is bound to the views
        // this method chose.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Keeps the style and asks for a redraw and a new layout pass.
     */
    public void setStyles(AdStyle style) {
        this.style = style;
        refreshLayout();
    }




}
