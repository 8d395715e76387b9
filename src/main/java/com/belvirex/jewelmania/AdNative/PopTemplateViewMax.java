/*
 * Shows a native ad in a medium template inside this frame. The constructor inflates the child
 * layout, onFinishInflate finds the child views and applies the static sizing settings, and
 * setNativeAd fills the views from an ad, registers them with the NativeAdView and binds the ad
 * last. The static fields are shared by every instance and are read only when adjustLayoutParams
 * runs, so they must be set before the view is inflated. Without a rating above zero, both the
 * rating row and the icon are hidden.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import java.text.DecimalFormat;
import java.util.List;

public class PopTemplateViewMax extends FrameLayout {

    /**
     * Percent applied to the call-to-action button's layout size. It is shared by all instances
     * and read only in adjustLayoutParams.
     */
    public static int scalePercent = 100;
    /**
     * True gives the media and image views MATCH_PARENT width, false gives them WRAP_CONTENT. It
     * is read only in adjustLayoutParams.
     */
    public static boolean matchMediaWidth = true;
    private NativeAdView nativeAdView;
    private TextView headlineView;
    private TextView storeOrAdvertiserView;
    private ImageView iconView;
    private TextView ratingView,ratingLabelView;
    private ImageView starImageOne,starImageTwo;
    public Button callToActionButton;
    public TextView bodyView,callToActionTextView;
    public  ImageView callToActionView;
    private MediaView mediaView;
    private ImageView imageView;
    private ImageView adChoicesView;
    private AdStyle styles;
    private NativeAd nativeAd;

    public PopTemplateViewMax(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * invalidate schedules a redraw and requestLayout schedules a new measure and layout pass, so
     * a change that affects both size and look is picked up.
     */
    private void refreshView() {
        invalidate();
        requestLayout();
    }

    // Scales the call-to-action button by scalePercent and sets the media/image width mode
    public void adjustLayoutParams() {
        // The layout sizes must be fixed pixels for the scaling to mean anything. Integer division
        // truncates: a 150 px width at 75 percent gives 11250 / 100 = 112. Each call scales the
        // current size again, so two calls at 80 percent leave 64 percent.
        ViewGroup.LayoutParams params = callToActionButton.getLayoutParams();
        int adjustedWidth = params.width * scalePercent / 100;
        int adjustedHeight = params.height * scalePercent / 100;
        params.width = adjustedWidth;
        params.height = adjustedHeight;
        callToActionButton.setLayoutParams(params);

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        mediaParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Only the media and image widths change; their heights stay as the layout set them.
        mediaParams.width = matchMediaWidth ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
        mediaView.setLayoutParams(mediaParams);

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        imageParams.width = !matchMediaWidth ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(imageParams);

    }

    /**
     * TextUtils.isEmpty counts null as empty, so a non-empty store with a null advertiser returns
     * true, while any non-empty advertiser returns false.
     */
    public boolean isStoreOnly(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Inflates the template into this frame as its child; attrs is not passed on.
     */
    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gnt_medium_template_view_max, this);
    }

    /**
     * Null until onFinishInflate has run.
     */
    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.primary);
        storeOrAdvertiserView = findViewById(R.id.secondary);
        callToActionView = findViewById(R.id.cta);
        callToActionTextView = findViewById(R.id.txt2);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        imageView = findViewById(R.id.image_view_image);
        ratingView=findViewById(R.id.rating_no);
        starImageOne=findViewById(R.id.star_1);
        starImageTwo=findViewById(R.id.star_2);
        ratingLabelView=findViewById(R.id.rating_label);
        callToActionButton = findViewById(R.id.btn_cta);
        bodyView = findViewById(R.id.body);
        adChoicesView = findViewById(R.id.ad_choices_view);

        adjustLayoutParams();


    }

    /**
     * Every view field is used here, so onFinishInflate must have run first; a null ad throws at
     * the first getter.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        NativeAd.Image icon = nativeAd.getIcon();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        Double rating = nativeAd.getStarRating();

        // The call-to-action and headline views are registered for every ad; the other roles
        // depend on which assets are present.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);

        // A null rating, or one of 0 or below, counts as no rating.
        boolean hasRating=false;
        if (rating != null && rating > 0){
            hasRating=true;
        }

        // Only one of the two asset roles is registered for the shared text view, and the view
        // shows that role's text. Store wins only when there is no advertiser. When both are
        // empty, neither role is set.
        if (isStoreOnly(nativeAd)) {
            nativeAdView.setStoreView(storeOrAdvertiserView);
            storeOrAdvertiserView.setText(store);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(storeOrAdvertiserView);
            storeOrAdvertiserView.setText(advertiser);
        }

        headlineView.setText(headline);
        callToActionTextView.setText(callToAction);

        if (hasRating){
            ratingView.setVisibility(View.VISIBLE);
            starImageOne.setVisibility(View.VISIBLE);
            starImageTwo.setVisibility(View.VISIBLE);
            ratingLabelView.setVisibility(View.VISIBLE);
            // Shows one decimal place: 4.56 shows as 4.6, and 4 shows as 4.0.
            DecimalFormat df = new DecimalFormat("0.0");
            ratingView.setText(df.format(rating));
        }else{
            ratingView.setVisibility(View.GONE);
            starImageOne.setVisibility(View.GONE);
            starImageTwo.setVisibility(View.GONE);
            ratingLabelView.setVisibility(View.GONE);
        }


        // The icon needs both a rating and an icon image, so an ad with an icon but no rating
        // shows no icon and never registers the icon view.
        if (hasRating && icon != null) {
            nativeAdView.setIconView(iconView);
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }

        // Media content wins over static images. The view not used is made INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        if (mediaContent != null) {

            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(VISIBLE);
            imageView.setVisibility(INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            nativeAdView.setImageView(imageView);
            mediaView.setVisibility(INVISIBLE);
            imageView.setVisibility(VISIBLE);
            try {
                // An empty list empties the image view. Any exception while reading the first
                // image is swallowed.
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ex) {

            }
        }

        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // complete set of views.
        nativeAdView.setNativeAd(nativeAd);
    }


    /**
     * Stores the style, then asks for a redraw and relayout through refreshView.
     */
    public void setStyles(AdStyle styles) {
        this.styles = styles;
        refreshView();
    }
}
