package unnamed;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.belvirex.jewelmania.LDJNI_ToCppHelper;
import com.belvirex.jewelmania.LDJniHelper;

/**
 * The native-ad screen's settings, as the engine sends them: the native interstitial's, or the
 * native rewarded ad's while NativeActivity runs its long (rewarded) countdown.
 */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    /** Size of the close button, in percent. */
    public static int getScalePercent() {
        return NativeActivity.useLongCountdown ? LDJNI_ToCppHelper.getNativeRVCloseBtnSize()
                : LDJniHelper.getNativeInterCloseBtnSize();
    }

    /** Whether the media may take the whole width, so that the blank area is clickable too. */
    public static boolean isBlankClickable() {
        return NativeActivity.useLongCountdown ? LDJNI_ToCppHelper.getNativeRVBlankCanClick()
                : LDJniHelper.getNativeInterBlankCanClick();
    }

    /** The native interstitial's forced display time, in seconds. */
    public static int getShortCountdown() {
        return LDJniHelper.getNativeInterForceTime();
    }

    /** The native rewarded ad's forced display time, in seconds. */
    public static int getLongCountdown() {
        return LDJNI_ToCppHelper.getNativeRVForceTime();
    }

    /** The enabled template ids joined by "_". */
    public static String getTemplateIds() {
        return NativeActivity.useLongCountdown ? LDJNI_ToCppHelper.getNativeRVStyleList()
                : LDJniHelper.getNativeInterStyleList();
    }
}
