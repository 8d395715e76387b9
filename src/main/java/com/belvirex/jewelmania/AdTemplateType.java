package com.belvirex.jewelmania;

import unnamed.AdPlatformIds;

/**
 * AdNative's names for the native-ad template ids of the engine's style list.
 */
public final class AdTemplateType {
    public static final int normalNoIcon = AdPlatformIds.NORMAL_NO_ICON;
    public static final int frameNoIcon = AdPlatformIds.FRAME_NO_ICON;
    public static final int max = AdPlatformIds.MAX;
    public static final int frame = AdPlatformIds.FRAME;
    public static final int maxIconTop = AdPlatformIds.MAX_ICON_TOP;

    private AdTemplateType() {
    }
}
