/*
 * Frame-style pop-up template that inflates its layout into itself and finds its child views once
 * inflation finishes. It then scales its button by the class-wide scalePercent and binds a
 * NativeAd's assets to its NativeAdView. scalePercent is static, so it must be set before the view
 * is inflated. setNativeAd needs the children found in onFinishInflate. The ad itself is attached
 * to the NativeAdView only after every asset view has been registered.
 */
package com.belvirex.jewelmania.ADModule.Native;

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

import unnamed.IdRes;
import unnamed.LayoutRes;

public class PopTemplateViewFrame extends FrameLayout {

    public Button scalableButton;
    /**
     * Shared by all instances and read once, when inflation finishes. Changing it later does not
     * resize existing views.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;

    /**
     * Multiplies the button's layout size by scalePercent with integer division. For example, 80
     * px at 120% becomes 96 px, and 45 px at 150% becomes 67 px, truncated from 67.5.
     */
    public void applyScale() {
        ViewGroup.LayoutParams lp = scalableButton.getLayoutParams();
        int newH = lp.height * scalePercent / 100;
        int newW = lp.width * scalePercent / 100;
        lp.width = newW;
        lp.height = newH;
        scalableButton.setLayoutParams(lp);
    }

    public final void adjustForAspectRatio() {
        DisplayMetrics metrics = new DisplayMetrics();

        float ratio = (float) metrics.widthPixels / metrics.heightPixels / (16f / 9f);
        if (ratio < 1) {
            adView.setScaleX(ratio);
            adView.setScaleY(ratio);
        }
    }

    public NativeAdStyle styles;
    public NativeAd nativeAd;

    public PopTemplateViewFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context, attrs);
    }

    /**
     * True when the store text is present and the advertiser text is empty. This decides which
     * role the shared store or advertiser text view is registered for.
     */
    public boolean hasStoreWithoutAdvertiser(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    public final void refreshLayout() {
        this.invalidate();
        this.requestLayout();
    }

    public void inflateLayout(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated children to this FrameLayout itself, so later
        // findViewById calls on this view reach them.
        LayoutInflater.from(context).inflate(LayoutRes.FRAME_INFLATE, this, true);
    }

    public NativeAdView getNativeAdView() {
        return this.adView;
    }

    public NativeAdView adView;
    public TextView headlineView;
    public ImageView iconView;
    public ImageView imageView;
    public MediaView mediaView;
    public ImageView callToActionView;
    public TextView callToActionText;
    public TextView storeOrAdvertiserView;
    public ImageView starIconFirst;
    public TextView starRatingView;
    public ImageView starIconSecond;
    public TextView ratingLabelView;
    public ImageView adChoicesView;
    public TextView bodyView;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.adView = this.findViewById(IdRes.AD_VIEW);
        this.headlineView = this.findViewById(IdRes.HEADLINE);
        this.storeOrAdvertiserView = this.findViewById(IdRes.STORE);
        this.callToActionView = this.findViewById(IdRes.CALL_TO_ACTION);
        this.callToActionText = this.findViewById(IdRes.CALL_TO_ACTION_TEXT);
        this.iconView = this.findViewById(IdRes.ICON);
        this.mediaView = this.findViewById(IdRes.MEDIA);
        this.imageView = this.findViewById(IdRes.IMAGE);
        this.starRatingView = this.findViewById(IdRes.STAR_RATING);
        this.starIconFirst = this.findViewById(IdRes.STAR_ICON_FIRST);
        this.starIconSecond = this.findViewById(IdRes.STAR_ICON_SECOND);
        this.ratingLabelView = this.findViewById(IdRes.RATING_COUNT);
        this.scalableButton = this.findViewById(IdRes.SCALABLE_BUTTON);
        this.bodyView = this.findViewById(IdRes.BODY);
        this.adChoicesView = this.findViewById(IdRes.AD_CHOICES);

        applyScale();
        adjustForAspectRatio();
    }

    /**
     * Registers the call-to-action and headline views and fills their text. The rating row appears
     * only when the rating is above 0, formatted with one decimal, so 4.37 shows as "4.4". Video
     * or other media goes into the MediaView. Without media, the first image goes into the
     * ImageView.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();
        this.adView.setCallToActionView(this.callToActionView);
        this.adView.setHeadlineView(this.headlineView);
        boolean hasRating = false;
        if (starRating != null && starRating > 0.0) {
            hasRating = true;
        }

        // The store role takes precedence, and the view shows its role's text. When store and
        // advertiser are both empty, the view gets no role, and its text is not set here.
        if (this.hasStoreWithoutAdvertiser(nativeAd)) {
            this.adView.setStoreView(this.storeOrAdvertiserView);
            this.storeOrAdvertiserView.setText(store);
        } else if (!TextUtils.isEmpty(advertiser)) {
            this.adView.setAdvertiserView(this.storeOrAdvertiserView);
            this.storeOrAdvertiserView.setText(advertiser);
        }

        this.headlineView.setText(headline);
        this.callToActionText.setText(callToAction);
        DecimalFormat ratingFormat;
        if (hasRating) {
            this.starRatingView.setVisibility(VISIBLE);
            this.starIconFirst.setVisibility(VISIBLE);
            this.starIconSecond.setVisibility(VISIBLE);
            this.ratingLabelView.setVisibility(VISIBLE);

            ratingFormat = new DecimalFormat("0.0");
            this.starRatingView.setText(ratingFormat.format(starRating));
        } else {
            this.starRatingView.setVisibility(GONE);
            this.starIconFirst.setVisibility(GONE);
            this.starIconSecond.setVisibility(GONE);
            this.ratingLabelView.setVisibility(GONE);
        }

        // The icon is shown only when the rating row is shown as well. An ad with an icon but no
        // rating hides its icon.
        if (hasRating && icon != null) {
            this.adView.setIconView(this.iconView);
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageDrawable(icon.getDrawable());
        } else {
            this.iconView.setVisibility(GONE);
        }

        if (mediaContent != null) {
            this.adView.setMediaView(this.mediaView);
            this.mediaView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the unused view keeps its space in the layout.
            this.imageView.setVisibility(View.INVISIBLE);
            this.mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            this.adView.setImageView(this.imageView);
            this.mediaView.setVisibility(View.INVISIBLE);
            this.imageView.setVisibility(View.VISIBLE);

            try {
                // Only the first image is used. The try block covers a null image list.
                if (!images.isEmpty() && images.size() > 0) {
                    this.imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    this.imageView.setImageDrawable(null);
                }
            } catch (Exception e) {
            }
        }

        // The ad is attached only after every asset view has been registered, so the NativeAdView
        // sees all of them.
        this.adView.setNativeAd(nativeAd);
    }

    /**
     * Stores the style and requests a redraw and a new layout pass.
     */
    public void setStyles(final NativeAdStyle style) {
        styles = style;
        this.refreshLayout();
    }
}
