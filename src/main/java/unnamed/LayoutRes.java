/*
 * Holds six R.layout values: five activity screens named after the template kinds in
 * NativeTemplateIds, plus FRAME_INFLATE.
 */
package unnamed;

import com.belvirex.jewelmania.R;

/**
 * NativeActivity's screens, one per template, and the frame template's content.
 */
public final class LayoutRes {
    public static final int MAX = R.layout.activity_native_max;
    public static final int FRAME = R.layout.activity_native_frame;
    public static final int MAX_ICON_TOP = R.layout.activity_native_max_icon_top;
    public static final int NORMAL_NO_ICON = R.layout.activity_native_normal_no_icon;
    public static final int FRAME_NO_ICON = R.layout.activity_native_frame_no_icon;
    /**
     * Unlike the other five, FRAME_INFLATE is a gnt_ template view rather than an activity screen.
     */
    public static final int FRAME_INFLATE = R.layout.gnt_frame_template_view;

    private LayoutRes() {
    }
}
