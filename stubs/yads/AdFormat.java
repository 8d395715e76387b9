/* Stand-in for the Yandex Mobile Ads SDK's debug-panel ad formats (an ad service), by intent key and display name. */
package yads;

public enum AdFormat {
    BANNER("banner", "Banner"),
    MREC("mrec", "MREC"),
    INTERSTITIAL("interstitial", "Interstitial"),
    REWARDED("rewarded", "Rewarded"),
    APP_OPEN("app_open", "App open"),
    NATIVE("native", "Native");

    private final String key;
    private final String displayName;

    AdFormat(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }
}
