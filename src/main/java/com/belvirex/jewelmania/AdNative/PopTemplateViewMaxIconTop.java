/*
 * Shows a native ad in a template with the icon on top and a localized close label. The
 * constructor inflates the child layout, and onFinishInflate finds the child views and applies the
 * static sizing settings. setNativeAd fills the close label, headline, call to action, icon and
 * media or image, then binds the ad to the NativeAdView and calls onAdReady. Here the icon depends
 * only on whether the ad has one, not on a rating. The static fields are shared by all instances,
 * and the sizing ones are read only when adjustLayoutParams runs.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvirex.jewelmania.R;

import java.util.List;
import java.util.Locale;

public class PopTemplateViewMaxIconTop extends FrameLayout {

    /**
     * Percent applied to the call-to-action button size when adjustLayoutParams runs, so it must
     * be set before inflation.
     */
    public static int scalePercent = 100;
    public static boolean matchMediaWidth = true;
    public static long displayDurationMs= 5000L;
    private NativeAdView nativeAdView;
    private TextView headlineView;
    private ImageView iconView;
    public Button callToActionButton;
    public TextView bodyView,callToActionTextView,closeButtonTextView;
    public  ImageView callToActionView;
    private MediaView mediaView;
    private ImageView imageView;
    private ImageView adChoicesView;
    private AdStyle styles;
    private NativeAd nativeAd;
    public ConstraintLayout containerLayout;

    public PopTemplateViewMaxIconTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    private void refreshView() {
        invalidate();
        requestLayout();
    }

    // Scales the call-to-action button by scalePercent and sets the media/image width mode
    public void adjustLayoutParams() {
        // The sizes must be fixed pixels: a 120 by 40 button at 150 percent becomes 180 by 60.
        // Calling this again scales the already scaled size.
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
        inflater.inflate(R.layout.gnt_medium_template_view_max_icon_top, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The ad view is found by a raw resource id, which must match the ad view's id in the
        // inflated layout or nativeAdView stays null.
        nativeAdView = findViewById(2131362440);
        headlineView = findViewById(R.id.primary);
        callToActionView = findViewById(R.id.cta);
        callToActionTextView = findViewById(R.id.txt2);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        imageView = findViewById(R.id.image_view_image);
        callToActionButton = findViewById(R.id.btn_cta);
        closeButtonTextView = findViewById(R.id.txt_close);
        bodyView = findViewById(R.id.body);
        adChoicesView = findViewById(R.id.ad_choices_view);
        containerLayout = findViewById(R.id.container);
        // Needs the button, media and image views found above.
        adjustLayoutParams();


    }

    /**
     * Empty hook, run as the last step of setNativeAd after the ad is bound.
     */
    private void onAdReady() {
    }


    /**
     * Reads the device's default locale at call time, so a locale change shows up on the next
     * setNativeAd.
     */
    private String getCloseButtonText(){

        // getLanguage() returns only the language part, e.g. "ja", never a tag like "ja-JP", so the
        // cases below are language codes; any other language gets "Close".
        String languageCode= Locale.getDefault().getLanguage();

        // Logs the language code at info level on every call.
        Log.i("GetBackBtnTextString",languageCode);

        // Matching is exact; getLanguage returns lowercase codes such as "de".
        switch (languageCode){
            case "ar":
                return "إغلاق";
            case "de":
                return "Schließen";
            case "es":
                return "Cerrar";
            case "id":
                return "Tutup";
            case "it":
                return "Chiudere";
            case "ja":
                return "閉じる";
            case "ko":
                return "닫기";
            case "ru":
                return "Закрыть";
            case "vi":
                return "Đóng";
            case "zh":
                return "关闭";

            default:
                return "Close";
        }
    }

    /**
     * The views found in onFinishInflate must exist; a null ad throws at the first getter.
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

        // Set on every call, from the locale current at that moment.
        closeButtonTextView.setText(getCloseButtonText());

        // Only the call-to-action and headline views are always registered; the icon, media and
        // image views depend on the ad's assets.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);


        headlineView.setText(headline);
        callToActionTextView.setText(callToAction);



        // The icon view is always visible. When the ad has no icon, it is emptied, so no icon of
        // an earlier ad stays.
        iconView.setVisibility(VISIBLE);
        // The icon view is registered only when the ad supplies an icon.
        if ( icon != null) {
            nativeAdView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setImageDrawable(null);
        }

        // Media wins over static images. The other view goes INVISIBLE, so it keeps its space.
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
                // An empty image list empties the view. Exceptions are swallowed.
                if (!images.isEmpty()) {
                    if (images.size() > 0)
                        imageView.setImageDrawable(images.get(0).getDrawable());
                } else {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception ex) {

            }
        }

        // Bound only after all asset views are registered and filled.
        nativeAdView.setNativeAd(nativeAd);

        onAdReady();
    }


    public void setStyles(AdStyle styles) {
        this.styles = styles;
        refreshView();
    }
}
