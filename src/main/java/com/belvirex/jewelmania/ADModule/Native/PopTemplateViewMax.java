/*
 * Renders a native ad in a fuller template: headline, call-to-action text, an app icon, a star
 * rating row, a store-or-advertiser slot and one media area. Construction inflates the child
 * layout, onFinishInflate caches the children and scales the action button, and setNativeAd then
 * fills and registers them. Which optional parts appear is decided per ad: the rating row and the
 * icon both depend on a positive star rating. The shared store-or-advertiser view is registered in
 * one role or the other. The NativeAdView is bound to the ad last, after all asset views are
 * registered.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.text.TextUtils;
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

import java.text.DecimalFormat;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class PopTemplateViewMax extends FrameLayout {

    /**
     * Percentage applied to the action button size in scaleButton; static, so it is shared by all
     * instances and must be set before inflation.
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
    //app icon
    public ImageView iconImage;
    // the media view
    public MediaView mediaView;
    public ImageView mediaImageView;
    // the simple call to action
    public ImageView callToActionImage;
    public TextView starRatingView;
    public TextView ratingLabelView;
    public ImageView ratingIconStart;
    public ImageView ratingIconEnd;
    public TextView storeOrAdvertiserView;
    public ImageView adChoicesView;
    // button
    public Button actionButton;
    // body text view
    public TextView bodyView;
    // the actual call to action button
    public TextView callToActionText;

    public PopTemplateViewMax(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Scales the button's current layout size with truncating integer math, e.g. 200 by 80 at 50
     * gives 100 by 40. Repeated calls compound, because it starts from the size already set.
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
     * TextUtils.isEmpty treats null and an empty string alike. A store with no advertiser gives
     * true; when both are set the result is false, so the advertiser role wins.
     */
    public boolean isStoreOnly(NativeAd ad) {
        String storeText = ad.getStore();
        String adText = ad.getAdvertiser();
        // true only when the ad has a store but no advertiser
        return !TextUtils.isEmpty(storeText) && TextUtils.isEmpty(adText);
    }

    public final void refresh() {
        invalidate();
        requestLayout();
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.gnt_native_ad_max, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }


    @Override
    public void onFinishInflate() {
        // Fields are populated only here, after XML inflation completes; setNativeAd relies on
        // them being non-null.
        super.onFinishInflate();

        nativeAdView = findViewById(ViewIds.native_ad_view);
        headlineView = findViewById(ViewIds.primary);
        storeOrAdvertiserView = findViewById(ViewIds.tv_appname);
        callToActionImage = findViewById(ViewIds.cta);
        callToActionText = findViewById(ViewIds.tv_cta);
        iconImage = findViewById(ViewIds.icon_img);
        mediaView = findViewById(ViewIds.av_media);
        mediaImageView = findViewById(ViewIds.iv_media);
        starRatingView = findViewById(ViewIds.rating_rate);
        ratingIconStart = findViewById(ViewIds.rating_start);
        ratingIconEnd = findViewById(ViewIds.rating_last);
        ratingLabelView = findViewById(ViewIds.rating_label);
        actionButton = findViewById(ViewIds.action_btn);
        bodyView = findViewById(ViewIds.body);
        adChoicesView = findViewById(ViewIds.ad_badge);

        //scale
        scaleButton();
    }

    /**
     * Requires onFinishInflate to have populated the fields.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();

        nativeAdView.setCallToActionView(callToActionImage);
        nativeAdView.setHeadlineView(headlineView);

        // A null rating and a rating of 0.0 are treated the same: no rating row and, by the rule
        // below, no icon.
        boolean hasStarRating = false;
        if(starRating!=null && (starRating > 0.0)) hasStarRating = true;

        // One TextView serves both roles and shows the text of the role it has. With a store and
        // no advertiser it is registered as the store view; otherwise it is registered as the
        // advertiser view when an advertiser exists. With neither, it is not registered at all.
        if(isStoreOnly(nativeAd)) {
            nativeAdView.setStoreView(storeOrAdvertiserView);
            storeOrAdvertiserView.setText(store);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(storeOrAdvertiserView);
            storeOrAdvertiserView.setText(advertiser);
        }

        // set the text views
        headlineView.setText(headline);
        callToActionText.setText(cta);

        // The rating parts use GONE so the whole row collapses and frees its space when there is
        // no rating.
        if (hasStarRating) {
            starRatingView.setVisibility(VISIBLE);
            ratingIconStart.setVisibility(VISIBLE);
            ratingIconEnd.setVisibility(VISIBLE);
            ratingLabelView.setVisibility(VISIBLE);
            // Formats to one decimal place, e.g. 4.56 becomes "4.6" and 5 becomes "5.0".
            DecimalFormat formatter = new DecimalFormat("0.0");
            starRatingView.setText(formatter.format(starRating));
        } else {
            starRatingView.setVisibility(GONE);
            ratingIconStart.setVisibility(GONE);
            ratingIconEnd.setVisibility(GONE);
            ratingLabelView.setVisibility(GONE);
        }

        // the icon is only shown together with a star rating
        if (hasStarRating && icon != null) {
            nativeAdView.setIconView(iconImage);
            iconImage.setVisibility(VISIBLE);
            iconImage.setImageDrawable(icon.getDrawable());
        } else {
            iconImage.setVisibility(GONE);
        }

        // The MediaView is registered and shown when media content exists, otherwise the static
        // image view is. INVISIBLE keeps the unused view's space so the layout does not move.
        if (mediaContent != null) {
            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(VISIBLE);
            mediaImageView.setVisibility(INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            nativeAdView.setImageView(mediaImageView);
            mediaView.setVisibility(INVISIBLE);
            mediaImageView.setVisibility(VISIBLE);
            // An empty image list empties the image view. Any exception from the image list or its
            // drawable is swallowed, leaving the image view with its previous drawable.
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
