/*
 * Checks that EvlaraVideoActivity, launched from the intent that startVast or createIntent builds,
 * passes each lifecycle step, result and back press to VastVideoPresenter in order. For a video
 * type it does not support, the activity instead reports a failure through AdEventReporter and
 * finishes without any presenter call. Both recorders are static lists, so setUp empties them
 * before each test.
 */
package com.evlara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The Evlara VAST screen, started through startVast. */
@RunWith(RobolectricTestRunner.class)
public class EvlaraVideoActivityTest {
    @Before
    public void setUp() {
        VastVideoPresenter.calls.clear();
        AdEventReporter.events.clear();
    }

    @Test
    public void startVastHostsThePresenterAndHandsItEachStep() {
        Application app = RuntimeEnvironment.getApplication();
        // startVast only starts an activity; the test takes the intent it produced and launches
        // the activity from that.
        EvlaraVideoActivity.startVast(app, new VastVideoConfig());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EvlaraVideoActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<EvlaraVideoActivity> host = Robolectric.buildActivity(EvlaraVideoActivity.class, intent).setup();
        EvlaraVideoActivity activity = host.get();
        // The activity's content is a single view with a black background.
        View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) surface.getBackground()).getColor());
        // stop is never recorded: the list holds one onResume from setup plus one per resume, and
        // one onPause per pause.
        host.pause().resume().saveInstanceState(new Bundle());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        host.configurationChange(landscape);
        Bundle extras = new Bundle();
        extras.putString("url", "https://ads.example/landing");
        // The presenter's request to open a screen goes through the activity, so request code 7
        // and the extras must reach the started intent.
        activity.onStartActivityForResult(Activity.class, 7, extras);
        Intent forResult = shadowOf(activity).getNextStartedActivity();
        // In the controller's task, with its extras: a new task would answer at once with a cancel.
        assertEquals(0, forResult.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("https://ads.example/landing", forResult.getStringExtra("url"));
        // RESULT_OK is -1, which is why the presenter records onActivityResult(7,-1).
        shadowOf(activity).receiveResult(forResult, Activity.RESULT_OK, null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        host.pause().stop().destroy();

        assertEquals(Arrays.asList("onCreate(1)", "onResume", "onPause", "onResume", "onSaveInstanceState",
                "onConfigurationChanged", "onActivityResult(7,-1)", "onBackPressed", "onPause", "onDestroy"),
                VastVideoPresenter.calls);
    }

    @Test
    public void anUnsupportedVideoTypeReportsTheFailureAndCloses() {
        // The 5L passed here appears as the prefix of the reported event 5:interstitial.fail.
        Intent intent = EvlaraVideoActivity.createIntent(RuntimeEnvironment.getApplication(), new VastVideoConfig(), 5L)
                .putExtra(EvlaraVideoActivity.VIDEO_CLASS_EXTRAS_KEY, "mraid");
        EvlaraVideoActivity activity = Robolectric.buildActivity(EvlaraVideoActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("5:interstitial.fail"), AdEventReporter.events);
        assertTrue(VastVideoPresenter.calls.isEmpty());
    }
}
