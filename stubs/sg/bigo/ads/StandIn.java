/*
 * Stand-in for the Bigo Ads SDK (sg.bigo.ads): its settings and the delivery of results. Loads succeed and deliver
 * on the main looper; a show runs the ad's callbacks in order there, the ad staying
 * on screen for SHOW_MILLIS before it closes.
 */
package sg.bigo.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Setting: the next load (any format) ends with no fill. */
    public static boolean noFillNext = false;

    private StandIn() {
    }

    public static boolean takeNoFill() {
        boolean noFill = noFillNext;
        noFillNext = false;
        return noFill;
    }

    /** How long a full-screen ad stays on screen before the user closes it. */
    public static final long SHOW_MILLIS = 1000;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postLater(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, SHOW_MILLIS);
    }
}
