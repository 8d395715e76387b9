/*
 * Names five native-ad template layouts from R.layout: two max variants, two normal variants and a
 * frame variant without an icon.
 */
package unnamed;

import com.belvirex.jewelmania.R;

/**
 * The native-ad templates' contents.
 */
public final class LayoutIds {
    /**
     * The field names keep the gnt_ prefix but point to differently named layouts; for example
     * gnt_native_ad_max maps to gnt_medium_template_view_max.
     */
    public static final int gnt_native_ad_max = R.layout.gnt_medium_template_view_max;
    public static final int gnt_native_ad_max_icon_top = R.layout.gnt_medium_template_view_max_icon_top;
    public static final int gnt_native_ad_normal_no_icon = R.layout.gnt_normal_template_view_no_icon;
    public static final int gnt_native_ad_normal = R.layout.gnt_normal_template_view;
    public static final int gnt_native_ad_frame_no_icon = R.layout.gnt_frame_template_view_no_icon;

    private LayoutIds() {
    }
}
