/*
 * Passes each native-ad screen setting straight through to a RemoteConfig getter on every call,
 * with no caching, so a RemoteConfig change shows on the next read.
 */
package config;

import unnamed.RemoteConfig;

/**
 * AdNative's names for the native-ad screen's settings.
 */
public final class AdConfig {
    private AdConfig() {
    }

    public static int getButtonScalePercent() {
        return RemoteConfig.getScalePercent();
    }

    public static int getCountdownSeconds() {
        return RemoteConfig.getShortCountdown();
    }

    /**
     * Returns the RemoteConfig.isBlankClickable flag under this name.
     */
    public static boolean isMatchMediaWidth() {
        return RemoteConfig.isBlankClickable();
    }

    public static String getTemplateIds() {
        return RemoteConfig.getTemplateIds();
    }
}
