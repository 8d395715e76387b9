/*
 * Stand-in for Unity Ads (com.unity3d.ads.UnityAds). Loaded content is kept by placement id, as in the SDK: a load
 * fills the placement, a show plays it once (start, then complete after
 * SHOW_MILLIS) and empties it; a show of an empty placement
 * fails with NOT_READY. Results arrive on the main looper. Setting: noFillNext makes the next load (any placement,
 * banners included) end with NO_FILL.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Setting: the next load ends with no fill. */
    public static boolean noFillNext = false;

    private static final Set<String> loadedPlacements = new HashSet<>();
    private static boolean initialized = false;

    private UnityAds() {
    }

    public static boolean takeNoFill() {
        boolean noFill = noFillNext;
        noFillNext = false;
        return noFill;
    }

    /** How long an ad plays before it completes. */
    public static final long SHOW_MILLIS = 1000;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
                return;
            }
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean noFill = takeNoFill();
        post(() -> {
            if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
                return;
            }
            loadedPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
            return;
        }
        post(() -> listener.onUnityAdsShowStart(placementId));
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED), SHOW_MILLIS);
    }
}
