/*
 * Names R.id values for the native-ad templates with lowercase names, covering four ad view
 * variants, the ad's parts, a close label and a container.
 */
package unnamed;

import com.belvirex.jewelmania.R;

/**
 * The views the native-ad templates look up.
 */
public final class ViewIds {
    public static final int native_ad_view = R.id.native_ad_view;
    public static final int native_ad_view_frame = R.id.native_ad_view_frame;
    public static final int native_ad_view_icon_top = R.id.native_ad_view_icon_top;
    public static final int native_ad_view_no_icon = R.id.native_ad_view_no_icon;
    public static final int primary = R.id.primary;
    /**
     * Many entries share ids with IdRes under other names: tv_appname and IdRes.STORE are both
     * R.id.secondary, and rating_start and STAR_ICON_FIRST are both R.id.star_1.
     */
    public static final int tv_appname = R.id.secondary;
    public static final int cta = R.id.cta;
    public static final int tv_cta = R.id.txt2;
    public static final int icon_img = R.id.icon;
    public static final int av_media = R.id.media_view;
    public static final int iv_media = R.id.image_view_image;
    public static final int rating_rate = R.id.rating_no;
    public static final int rating_start = R.id.star_1;
    public static final int rating_last = R.id.star_2;
    public static final int rating_label = R.id.rating_label;
    public static final int action_btn = R.id.btn_cta;
    public static final int body = R.id.body;
    public static final int ad_badge = R.id.ad_choices_view;
    /**
     * ad_icon, tv_close and main have no counterpart in IdRes.
     */
    public static final int ad_icon = R.id.ad_icon;
    public static final int tv_close = R.id.txt_close;
    public static final int main = R.id.container;

    private ViewIds() {
    }
}
