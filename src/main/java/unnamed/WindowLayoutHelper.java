package unnamed;

import android.view.WindowManager;

/**
 * Window attribute helper for the display cutout mode, which exists from API 28.
 */
public class WindowLayoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
