package app.ads;

import android.app.Activity;

/**
 * The one ad coordinator: the engine's ad calls come in through LDJniHelper, each is handed to the wrapper of
 * the platform it names, and the wrappers' notices go back to the engine.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    /** Read by the device tiers in Common.Util.DeviceCompat. */
    public static String mediationConfig = "";

    public boolean appMuted = false;
    public String advertisingId = "";

    // ---- engine entry points (LDJniHelper) ----
    public void initializeAds(boolean isExit) {
    }

    public void setAdsEnabled(boolean enable) {
    }

    public void initConsent() {
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    public void showPrivacyOptionsForm() {
    }

    public void setAppMuted(boolean muted) {
    }

    public void showBannerOnBottom(int platform, boolean show) {
    }

    public void showBannerOnBottomSecond(int platform, boolean show) {
    }

    public void hideBanner() {
    }

    public void removeBanner() {
    }

    public boolean isBannerShowing() {
        return false;
    }

    public void loadInterstitial(int platform) {
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public void showInterstitial() {
    }

    public void resetInterstitial() {
    }

    public void loadNativeInterstitial(int platform) {
    }

    public boolean isNativeInterstitialReady() {
        return false;
    }

    public void showNativeInterstitial() {
    }

    public void resetNativeInterstitial() {
    }

    public void loadRewarded(int platform) {
    }

    public boolean isRewardedReady() {
        return false;
    }

    public void showRewarded() {
    }

    public void resetRewarded() {
    }

    // ---- activity lifecycle (JewelMania) ----
    public void pauseBanner(Activity activity) {
    }

    public void resumeBanner(Activity activity) {
    }

    public void destroyBanner(Activity activity) {
    }

    // ---- notices from the platform wrappers ----
    public void onInterLoaded(int platform, double price) {
    }

    public void onInterLoadFailed(int platform, String message) {
    }

    public void notifyInterOpened(int platform) {
    }

    public void notifyInterClosed(int platform) {
    }

    public void onRvLoaded(int platform, double price) {
    }

    public void onRvLoadFailed(int platform, String message) {
    }

    public void notifyRvShown(int platform) {
    }

    public void notifyRvFinished(int platform) {
    }

    public void notifyRvClosed(int platform) {
    }

    public void onNativeInterLoaded(int platform, double price) {
    }

    public void onNativeInterLoadFailed(int platform, String message) {
    }

    public void notifyNativeInterOpened(int platform) {
    }

    public void notifyNativeInterClosed(int platform) {
    }

    public void onNativeRvLoaded(int platform, double price) {
    }

    public void onNativeRvLoadFailed(int platform, String message) {
    }

    public void notifyNativeRvShown(int platform) {
    }

    public void notifyNativeRvFinished(int platform) {
    }

    public void notifyNativeRvClosed(int platform) {
    }

    public void onBannerLoaded(int platform) {
    }

    public void onBannerLoadFailed(int platform, String message) {
    }

    // ---- paid-price history (read by the in-house auction) ----
    public void recordInterPrice(double price) {
    }

    public void recordRvPrice(double price) {
    }

    public double getInterPriceAverage() {
        return 0;
    }

    public double getRvPriceAverage() {
        return 0;
    }
}
