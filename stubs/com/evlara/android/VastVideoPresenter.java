/*
 * Stand-in for the Evlara ad SDK's VAST video presenter (an ad service). It is built from the VAST config in the
 * intent's extras (none: IllegalStateException), shows a plain black video surface through the activity, and keeps
 * every lifecycle step it is handed, in order, in `calls` ("name" or "name(args)"), for tests and runs to read.
 */
package com.evlara.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VastVideoPresenter extends VideoActivityController {
    public static final List<String> calls = new ArrayList<>();

    private final Activity activity;
    private final long broadcastId;
    private final VideoActivityCallback callback;

    public VastVideoPresenter(Activity activity, Bundle extras, Bundle savedInstanceState, long broadcastId,
            VideoActivityCallback callback) {
        VastVideoConfig config = extras == null ? null : (VastVideoConfig) extras.getSerializable("vast_video_config");
        if (config == null) {
            throw new IllegalStateException("No VAST video config");
        }
        this.activity = activity;
        this.broadcastId = broadcastId;
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        calls.add("onCreate(" + broadcastId + ")");
        View videoSurface = new View(activity);
        videoSurface.setBackgroundColor(Color.BLACK);
        callback.onSetContentView(videoSurface);
    }

    @Override
    public void onResume() {
        calls.add("onResume");
    }

    @Override
    public void onPause() {
        calls.add("onPause");
    }

    @Override
    public void onDestroy() {
        calls.add("onDestroy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        calls.add("onSaveInstanceState");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult(" + requestCode + "," + resultCode + ")");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        calls.add("onConfigurationChanged");
    }

    @Override
    public void onBackPressed() {
        calls.add("onBackPressed");
    }

    @Override
    public boolean isBackAllowed() {
        return true;
    }
}
