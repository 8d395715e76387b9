/*
 * Hosts a full-screen video ad screen. Static helpers build the launch Intent with a type tag, a
 * broadcast id and the video config, and onCreate reads them back to build a controller. Only the
 * "vast" tag yields a controller, a VastVideoPresenter; any other tag makes onCreate report
 * "interstitial.fail" for the broadcast id and finish. Once created, the controller receives
 * lifecycle, back, result and configuration events, and calls back through the
 * VideoActivityCallback methods to set the view, set orientation, start activities for a result or
 * finish.
 */
package com.evlara.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EvlaraVideoActivity extends Activity implements VideoActivityController.VideoActivityCallback {
    /**
     * Extra key holding the video type tag; createController accepts only "vast".
     */
    public static final String VIDEO_CLASS_EXTRAS_KEY = "VIDEO_CLASS_EXTRAS_KEY";

    private VideoActivityController controller;
    /**
     * Read from the launch Intent in onCreate before the controller is built, so both the
     * presenter and the failure report can use it.
     */
    private long broadcastId;

    /**
     * Returns -1 when the Intent carries no broadcast id extra.
     */
    protected static long getBroadcastId(Intent intent) {
        return intent.getLongExtra("BROADCAST_IDENTIFIER_KEY", -1L);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a Context that is not an Activity.
     * The extras written here are the ones onCreate and createController read back.
     */
    static Intent createIntent(Context context, VastVideoConfig vastVideoConfig, long broadcastIdentifier) {
        Intent intent = new Intent(context, EvlaraVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VIDEO_CLASS_EXTRAS_KEY, "vast");
        intent.putExtra("vast_video_config", vastVideoConfig);
        intent.putExtra("BROADCAST_IDENTIFIER_KEY", broadcastIdentifier);
        return intent;
    }

    /**
     * The presenter receives the whole extras Bundle, the saved state and this activity as its
     * callback. Throwing IllegalStateException is how onCreate learns the type is unsupported,
     * which includes a missing extra, where fileType is null.
     */
    private VideoActivityController createController(Bundle savedInstanceState) {
        String fileType = getIntent().getStringExtra(VIDEO_CLASS_EXTRAS_KEY);
        if ("vast".equals(fileType)) {
            return new VastVideoPresenter(this, getIntent().getExtras(), savedInstanceState, broadcastId, this);
        }
        throw new IllegalStateException("Unsupported video type: " + fileType);
    }

    public static void startVast(Context context, VastVideoConfig vastVideoConfig) {
        // Uses broadcast id 1 and volume -1.
        startVast(context, vastVideoConfig, 1L, -1F);
    }

    public static void startVast(Context context, VastVideoConfig vastVideoConfig, long broadcastIdentifier, float volumePercent) {
        Intent intent = createIntent(context, vastVideoConfig, broadcastIdentifier);
        // Stored as a float extra under "Volume"; createIntent does not add it, so only this path
        // sets it.
        intent.putExtra("Volume", volumePercent);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("Can not start EvlaraVideoActivity.Did you config in your Manifest?");
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        // Back navigation is ignored entirely unless the controller allows it; when allowed, the
        // activity handles back first and the controller is told afterwards.
        if (controller != null && controller.isBackAllowed()) {
            super.onBackPressed();
            controller.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        if (controller != null) {
            controller.onConfigurationChanged(newConfiguration);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before a content view is set, which happens later when
        // the controller calls onSetContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be read before createController, which passes broadcastId to the presenter.
        broadcastId = getBroadcastId(getIntent());
        try {
            controller = createController(savedInstanceState);
        } catch (IllegalStateException e) {
            // Returning after finish() leaves controller null, which is why each forwarding method
            // checks it.
            AdEventReporter.report(this, broadcastId, "interstitial.fail");
            finish();
            return;
        }
        controller.onCreate();
    }

    protected void onDestroy() {
        // The controller is torn down before the activity's own onDestroy runs.
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    public void onFinish() {
        finish();
    }

    protected void onPause() {
        if (controller != null) {
            controller.onPause();
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        if (controller != null) {
            controller.onResume();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (controller != null) {
            controller.onSaveInstanceState(outState);
        }
    }

    public void onSetContentView(View view) {
        setContentView(view);
    }

    public void onSetRequestedOrientation(int requestedOrientation) {
        setRequestedOrientation(requestedOrientation);
    }

    /**
     * A null class is ignored and a launch failure is swallowed, so the controller gets no result
     * for that requestCode.
     */
    public void onStartActivityForResult(Class clazz, int requestCode, Bundle extras) {
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
