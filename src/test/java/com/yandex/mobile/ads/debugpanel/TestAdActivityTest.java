/*
 * Launches TestAdActivity with network, format and ad-unit extras, and checks its title, status
 * text, show button and preview as ads load, fail to fill or are shown and dismissed.
 * MobileAds.noFillNextLoad is static, so setUp clears it before every test. One test sets it so
 * that the first load returns no fill.
 */
package com.yandex.mobile.ads.debugpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.R;
import com.yandex.mobile.ads.common.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yads.AdFormat;

/** The Yandex debug panel's test-ad screen, started with its intent extras. */
@RunWith(RobolectricTestRunner.class)
public class TestAdActivityTest {
    @Before
    public void setUp() {
        MobileAds.noFillNextLoad = false;
    }

    private static TestAdActivity start(String format) {
        Intent intent = new Intent()
                .putExtra("network_id", "yandex")
                .putExtra("format", format)
                .putExtra("ad_unit_id", "demo-" + format);
        // When setup() returns, the first load has already finished, so the status reads Loaded
        // without draining the looper.
        return Robolectric.buildActivity(TestAdActivity.class, intent).setup().get();
    }

    private static String text(TestAdActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsEachFormatAndShowsTheFullScreenOnes() {
        // Each AdFormat's key is a value the screen accepts as its format extra.
        for (AdFormat format : AdFormat.values()) {
            TestAdActivity activity = start(format.getKey());
            assertEquals("yandex: " + format.getDisplayName(), text(activity, R.id.toolbar_title));
            assertEquals("Loaded", text(activity, R.id.debug_panel_test_status));
            TextView show = activity.findViewById(R.id.debug_panel_test_show);
            // Reload shows Loading… and disables show at once; the loaded state appears only after
            // the main looper is drained.
            activity.findViewById(R.id.debug_panel_test_reload).performClick();
            assertEquals("Loading…", text(activity, R.id.debug_panel_test_status));
            assertFalse(show.isEnabled());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Loaded", text(activity, R.id.debug_panel_test_status));
            LinearLayout preview = activity.findViewById(R.id.debug_panel_test_preview);
            // Banner, MREC and native are shown inline: each adds one child to the preview and
            // keeps show disabled. Every other format adds no preview and enables show.
            boolean fullScreen = format != AdFormat.BANNER && format != AdFormat.MREC && format != AdFormat.NATIVE;
            assertEquals(format.name(), fullScreen, show.isEnabled());
            assertEquals(format.name(), fullScreen ? 0 : 1, preview.getChildCount());
            if (format == AdFormat.NATIVE) {
                LinearLayout container = (LinearLayout) preview.getChildAt(0);
                // The native preview's first text is the ad-unit id from the intent, demo-native.
                assertEquals("demo-native", ((TextView) container.getChildAt(0)).getText().toString());
            }
            if (fullScreen) {
                // Showing disables the button at once; after idle the ad has closed and the status
                // reads Dismissed.
                show.performClick();
                assertFalse(show.isEnabled());
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("Dismissed", text(activity, R.id.debug_panel_test_status));
            }
        }
    }

    @Test
    public void noFillShowsTheNoFillStatus() {
        MobileAds.noFillNextLoad = true;
        TestAdActivity activity = start("interstitial");

        assertEquals("No fill: No ad to show", text(activity, R.id.debug_panel_test_status));
        assertTrue(activity.findViewById(R.id.debug_panel_test_reload).isEnabled());
        assertFalse(activity.findViewById(R.id.debug_panel_test_show).isEnabled());
    }

    @Test
    public void missingOrUnknownExtrasCloseTheScreen() {
        // A format the screen does not accept, or a missing ad_unit_id, makes the activity finish
        // during setup.
        assertTrue(start("video").isFinishing());
        Intent noUnit = new Intent().putExtra("network_id", "yandex").putExtra("format", "banner");
        assertTrue(Robolectric.buildActivity(TestAdActivity.class, noUnit).setup().get().isFinishing());
    }
}
