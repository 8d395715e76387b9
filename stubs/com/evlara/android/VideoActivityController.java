/*
 * Stand-in for the Evlara ad SDK's video-screen controller (an ad service): what the hosting activity hands its
 * lifecycle to, and the callback through which the controller asks the activity for views and navigation.
 */
package com.evlara.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public abstract class VideoActivityController {
    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration newConfiguration);

    public abstract void onBackPressed();

    public abstract boolean isBackAllowed();

    public interface VideoActivityCallback {
        void onSetContentView(View view);

        void onSetRequestedOrientation(int requestedOrientation);

        void onFinish();

        void onStartActivityForResult(Class clazz, int requestCode, Bundle extras);
    }
}
