package com.yandex.mobile.ads.common

/**
 * Theme type.
 */
enum class AdTheme(
    private val value: String?
) {

    /**
     * Light theme.
     */
    LIGHT("light"),

    /**
     * Dark theme.
     */
    DARK("dark");
}
