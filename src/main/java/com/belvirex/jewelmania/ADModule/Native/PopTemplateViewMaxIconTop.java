/*
 * Shows a native ad in a template that puts the app icon on top, with a headline, call-to-action
 * text, one media area and a close label localised to the device language. The constructor
 * inflates the child layout, and onFinishInflate caches the children and scales the action button.
 * setNativeAd then sets the close text, fills and registers the asset views, chooses between
 * MediaView and a static image, binds the ad and finally calls onAdBound. Unlike the other
 * templates, the icon view is always visible, whether or not the ad supplies an icon.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Locale;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class PopTemplateViewMaxIconTop extends FrameLayout {

    /**
     * Percentage applied to the action button size in scaleButton; static and shared by all
     * instances, so it must be set before inflation.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;
    public static long displayDurationMs = 5000L;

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
    // button
    public Button actionButton;
    public TextView closeButtonText;
    // body text view
    public TextView bodyView;
    public ImageView adChoicesView;
    public ConstraintLayout rootLayout;
    // the actual call to action button
    public TextView callToActionText;

    public PopTemplateViewMaxIconTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Chooses the label from the default locale's language code alone, so regional variants share
     * one label: zh-CN and zh-TW both match "zh". Any unlisted language falls back to English.
     * Each call logs the language code at info level.
     */
    public final String localizedCloseText() {
        String lang = Locale.getDefault().getLanguage();
        Log.i("GetBackBtnTextString", lang);
        switch (lang) {
            case "zh": return "关闭";
            case "ja": return "閉じる";
            case "ko": return "닫기";
            case "es": return "Cerrar";
            case "de": return "Schließen";
            case "fr": return "Fermer";
            case "it": return "Chiudere";
            case "pt": return "Fechar";
            case "ru": return "Закрыть";
            case "tr": return "Kapat";
            case "pl": return "Zamknij";
            case "hi": return "बंद करें";
            case "th": return "ปิด";
            case "id": return "Tutup";
            case "vi": return "Đóng";
            default:   return "Close";
        }
    }

    /**
     * Scales the button's current layout size with truncating integer math, e.g. 120 by 48 at 125
     * gives 150 by 60. Repeated calls compound.
     */
    public void scaleButton() {
        ViewGroup.LayoutParams params = actionButton.getLayoutParams();
        int height = params.height * scalePercent / 100;
        int width = params.width * scalePercent / 100;
        params.width = width;
        params.height = height;
        actionButton.setLayoutParams(params);
    }

    public final void onAdBound() {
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
        inflater.inflate(LayoutIds.gnt_native_ad_max_icon_top, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        // Fields are set only here, once XML inflation has finished; before that they are null.
        super.onFinishInflate();

        nativeAdView = findViewById(ViewIds.native_ad_view_icon_top);
        headlineView = findViewById(ViewIds.primary);
        callToActionImage = findViewById(ViewIds.cta);
        callToActionText = findViewById(ViewIds.tv_cta);
        iconImage = findViewById(ViewIds.icon_img);
        mediaView = findViewById(ViewIds.av_media);
        mediaImageView = findViewById(ViewIds.iv_media);
        actionButton = findViewById(ViewIds.action_btn);
        closeButtonText = findViewById(ViewIds.tv_close);
        bodyView = findViewById(ViewIds.body);
        adChoicesView = findViewById(ViewIds.ad_badge);
        rootLayout = findViewById(ViewIds.main);

        //scale
        scaleButton();
    }

    /**
     * Needs the fields from onFinishInflate. The close label is read from the locale on every
     * call, so a language change shows on the next bound ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        nativeAd.getStore();
        nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();

        closeButtonText.setText(localizedCloseText());

        nativeAdView.setCallToActionView(callToActionImage);
        nativeAdView.setHeadlineView(headlineView);

        // set the text views
        headlineView.setText(headline);
        callToActionText.setText(cta);

        // The icon view is always shown; when the ad has no icon, it is emptied, so no icon of a
        // previously bound ad stays.
        iconImage.setVisibility(VISIBLE);
        if (icon != null) {
            nativeAdView.setIconView(iconImage);
            iconImage.setImageDrawable(icon.getDrawable());
        } else {
            iconImage.setImageDrawable(null);
        }

        // Media content uses the MediaView; otherwise the first static image is used. INVISIBLE
        // keeps the hidden view's space.
        if (mediaContent != null) {
            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(VISIBLE);
            mediaImageView.setVisibility(INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            nativeAdView.setImageView(mediaImageView);
            mediaView.setVisibility(INVISIBLE);
            mediaImageView.setVisibility(VISIBLE);
            // An empty image list empties the image view. Exceptions from the image list or
            // drawable are swallowed, leaving the image view unchanged.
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
        onAdBound();
    }

    /**
     * Stores the style and schedules a redraw and relayout.
     */
    public void setStyles(NativeAdStyle styles) {
        this.style = styles;
        refresh();
    }
}
