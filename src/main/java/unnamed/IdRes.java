/*
 * Gives names to the app's R.id values for the native-ad screen: five template root containers and
 * the ad's parts, from the headline and media to the star rating and ad choices.
 */
package unnamed;

import com.belvirex.jewelmania.R;

/**
 * The views NativeActivity and the frame template look up.
 */
public final class IdRes {
    public static final int MAX_ROOT = R.id.max_root;
    public static final int FRAME_ROOT = R.id.frame_root;
    public static final int TOP_ROOT = R.id.top_root;
    public static final int NORMAL_NO_ICON_ROOT = R.id.normal_no_icon_root;
    public static final int FRAME_NO_ICON_ROOT = R.id.frame_no_icon_root;
    /**
     * AD_VIEW is the frame variant's ad view id, the same value that ViewIds names
     * native_ad_view_frame.
     */
    public static final int AD_VIEW = R.id.native_ad_view_frame;
    /**
     * Several names differ from their resource ids: HEADLINE is primary, STORE is secondary,
     * CALL_TO_ACTION_TEXT is txt2 and STAR_RATING is rating_no. Renaming an id in a layout breaks
     * these lookups and the matching ones in ViewIds.
     */
    public static final int HEADLINE = R.id.primary;
    public static final int STORE = R.id.secondary;
    public static final int CALL_TO_ACTION = R.id.cta;
    public static final int CALL_TO_ACTION_TEXT = R.id.txt2;
    public static final int ICON = R.id.icon;
    public static final int MEDIA = R.id.media_view;
    public static final int IMAGE = R.id.image_view_image;
    public static final int STAR_RATING = R.id.rating_no;
    public static final int STAR_ICON_FIRST = R.id.star_1;
    public static final int STAR_ICON_SECOND = R.id.star_2;
    public static final int RATING_COUNT = R.id.rating_label;
    public static final int SCALABLE_BUTTON = R.id.btn_cta;
    public static final int BODY = R.id.body;
    public static final int AD_CHOICES = R.id.ad_choices_view;

    private IdRes() {
    }
}
