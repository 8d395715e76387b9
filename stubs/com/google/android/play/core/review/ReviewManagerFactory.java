/* Stand-in for Play In-App Review's ReviewManagerFactory, under the name the code imports. */
package review;

import android.content.Context;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
