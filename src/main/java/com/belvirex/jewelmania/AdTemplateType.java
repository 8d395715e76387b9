package com.belvirex.jewelmania;

import unnamed.NativeTemplateIds;

/**
 * AdNative's names for the native-ad template ids of the engine's style list.
 */
public final class AdTemplateType {
    public static final int normalNoIcon = NativeTemplateIds.NORMAL_NO_ICON;
    public static final int frameNoIcon = NativeTemplateIds.FRAME_NO_ICON;
    public static final int max = NativeTemplateIds.MAX;
    public static final int frame = NativeTemplateIds.FRAME;
    public static final int maxIconTop = NativeTemplateIds.MAX_ICON_TOP;

    private AdTemplateType() {
    }
}
