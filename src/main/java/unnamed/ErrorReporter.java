package unnamed;

import android.util.Log;

/**
 * Reports an unexpected condition that is handled without failing: it is written to the log at error level.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("Jewel___", message);
    }
}
