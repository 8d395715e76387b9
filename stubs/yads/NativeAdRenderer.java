/* Stand-in for the Yandex Mobile Ads SDK's internal native-ad renderer (an ad service): shows the title in its view. */
package yads;

import android.widget.TextView;

public final class NativeAdRenderer {
    private TextView titleView;

    NativeAdRenderer(TextView titleView) {
        this.titleView = titleView;
    }

    void render(String title) {
        titleView.setText(title);
    }

    public void destroy() {
        if (titleView != null) {
            titleView.setText(null);
            titleView = null;
        }
    }
}
