/*
 * Drives one video ad placement. load() asks the server for an ad configuration through
 * AdLoadRequest, and loadCallback turns a successful response into a SequentialVideoLoader or a
 * ConcurrentVideoLoader, chosen by the response order. The loader reports back through
 * loadListener, which updates the atomic flags ready, loading and showing, keeps the provider
 * adapter that loaded and forwards each event to the public listener. A three-minute timeout
 * posted on the main-thread handler clears loading if no result arrives. show() runs the current
 * loader's show on the main thread, and onClose or onDestroy release the loader.
 */
package com.evlara.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlara.android.mediation.VideoProviderAdapter;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EvlaraVideoAd {
    private Context context;
    private String placementId;
    private VideoProviderAdapter platformAdapter;
    private VideoLoader currentLoader;

    /**
     * These flags gate overlapping loads and shows; being atomic, each check-and-set happens in
     * one step even when load() and the callbacks run on different threads.
     */
    private final AtomicBoolean ready;
    private final AtomicBoolean loading;
    private final AtomicBoolean showing;
    /**
     * Bound to the main looper, so the timeout and the posted show run on the main thread
     * whichever thread calls in.
     */
    private final Handler handler;

    private EvlaraVideoAdListener listener;

    public EvlaraVideoAd(Activity activity, String placementId) {
        this.context = activity;
        this.placementId = placementId;

        ready = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
        showing = new AtomicBoolean(false);

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reports a load error as an event of type 6 carrying the error's code and message and this
     * placement id.
     */
    private void reportError(AdError error) {
        new EventReport.EventReportBuilder()
                .setType(6)
                .setCode(error.getCode())
                .setMessage(error.getMessage())
                .setPlacementId(placementId)
                .build()
                .report(context);
    }

    /**
     * Empty until a load succeeds with a provider; load() clears it again.
     */
    public String getPlatform() {
        return platformAdapter != null ? platformAdapter.getPlatformName() : "";
    }

    /**
     * True from a successful load until the ad is closed, a reward arrives or onDestroy runs.
     */
    public boolean isReady() {
        return ready.get();
    }

    public void load() {
        // Checking and setting loading in one step lets only one of two threads calling at once
        // pass.
        if (!showing.get() && loading.compareAndSet(false, true)) {
            Logger.debug("request new Video ad");

            // Posted before the request so that a load that never calls back still frees loading
            // after three minutes (180000 ms); onLoaded and onLoadFail both remove it.
            handler.postDelayed(timeoutTask, TimeUnit.MINUTES.toMillis(3));
            if (platformAdapter != null) {
                platformAdapter = null;
            }
            // The previous loader is destroyed before a new request, so only one loader is held at
            // a time.
            if (currentLoader != null) {
                currentLoader.destroy();
                currentLoader = null;
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // An offline device fails at once through the same listener path, which also
                // resets loading and cancels the timeout.
                loadListener.onLoadFail(AdError.NETWORK_NOT_AVAILABLE);
            } else {
                new AdLoadRequest(loadCallback).load(context, 0, placementId);
            }

        } else {
            Logger.debug("VideoAd is Loading or Showing");
        }
    }
    /**
     * Same flow as load(), but the request names one provider, platformAdapter is not cleared
     * here, and any exception is swallowed.
     */
    public void loadTargetProvider(String provider) {


        try {
            if (!showing.get() && loading.compareAndSet(false, true)) {
                Logger.debug("request new Video ad");

                handler.postDelayed(timeoutTask, TimeUnit.MINUTES.toMillis(3));
                if (currentLoader != null) {
                    currentLoader.destroy();
                    currentLoader = null;
                }
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    loadListener.onLoadFail(AdError.NETWORK_NOT_AVAILABLE);
                } else {
                    new AdLoadRequest(loadCallback).load(context, 0, placementId, provider);
                }

            } else {
                Logger.debug("Video is Loading or Showing");
            }
        }catch (Exception e){

        }
    }


    /**
     * Receives the server reply: a transport error or a non-zero response code goes to
     * loadListener as a failure and is reported, while code 0 starts a loader.
     */
    private AdLoadRequest.AdLoadCallback loadCallback = new AdLoadRequest.AdLoadCallback() {
        @Override
        public void onError(int errorCode, String errorMessage) {
            AdError error = new AdError(errorCode, errorMessage);
            loadListener.onLoadFail(error);
            reportError(error);
        }

        @Override
        public void onResponse(AdResponse response) {
            if (response != null) {
                if (response.getCode() == 0) {
                    // Order 0 selects the sequential loader and any other value the concurrent
                    // one; both share loadListener, so their results reach the public listener the
                    // same way.
                    if (response.getOrder() == 0) {
                        Logger.debug("video is Loading by order");
                        currentLoader = new SequentialVideoLoader(context, response, loadListener);
                        currentLoader.load();
                    } else {
                        Logger.debug("video is Loading by Concurrent");
                        currentLoader = new ConcurrentVideoLoader(context, response, loadListener);
                        currentLoader.load();
                    }
                } else {
                    AdError error = new AdError(response.getCode(), response.getMessage());
                    loadListener.onLoadFail(error);
                    reportError(error);
                }
            } else {
                // A null response counts as a failure with RESPONSE_NULL.
                loadListener.onLoadFail(AdError.RESPONSE_NULL);
                reportError(AdError.RESPONSE_NULL);
            }
        }
    };

    /**
     * Single bridge from the loaders to the public listener; each public callback is skipped while
     * listener is null.
     */
    private VideoLoadListener loadListener = new VideoLoadListener() {
        @Override
        public void onLoaded(VideoProviderAdapter provider) {
            // compareAndSet leaves loading unchanged if the timeout already cleared it.
            loading.compareAndSet(true, false);
            ready.compareAndSet(false, true);

            handler.removeCallbacks(timeoutTask);

            // A null provider still marks the ad ready but leaves platformAdapter unchanged.
            if (provider != null) {
                Logger.info("platform %s load success", provider.getPlatformName());
                EvlaraVideoAd.this.platformAdapter = provider;
            }

            if (listener != null) {
                listener.onVideoLoaded(EvlaraVideoAd.this);
            }
        }

        @Override
        public void onLoadFail(AdError error) {
            loading.compareAndSet(true, false);

            handler.removeCallbacks(timeoutTask);
            if (listener != null) {
                listener.onVideoLoadFailed(EvlaraVideoAd.this, error);
            }
        }

        @Override
        public void onShow() {
            // showing stays true until onClose, so load() and loadTargetProvider() refuse to start
            // while the ad is on screen.
            showing.compareAndSet(false, true);
            if (listener != null) {
                listener.onVideoShow(EvlaraVideoAd.this);
            }
        }

        @Override
        public void onClick() {
            if (listener != null) {
                listener.onVideoClick(EvlaraVideoAd.this);
            }
        }

        @Override
        public void onClose() {
            // Closing ends the show and spends the ad: ready drops and the loader is destroyed, so
            // show() only logs a warning until a new load.
            showing.compareAndSet(true, false);
            ready.compareAndSet(true, false);

            if (currentLoader != null) {
                currentLoader.destroy();
                currentLoader = null;
            }
            if (listener != null) {
                listener.onVideoClosed(EvlaraVideoAd.this);
            }
        }

        @Override
        public void onReward(VideoReward reward) {
            // A reward clears ready as well, even before the ad closes.
            ready.set(false);
            if (listener != null) {
                listener.onVideoRewarded(EvlaraVideoAd.this, reward);
            }
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onVideoStarted(EvlaraVideoAd.this);
            }
        }

        @Override
        public void onEnd() {
        }
    };

    // Clears the loading flag if a load has not finished in time.
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Only loading is reset; the public listener is not told about a timeout.
            if (loading != null) {
                loading.set(false);
            }
        }
    };

    /**
     * Resets the adapter, the loader and all three flags, so a later load() starts from an idle
     * state.
     */
    public void onDestroy() {
        this.platformAdapter = null;
        if (currentLoader != null) {
            currentLoader.destroy();
            currentLoader = null;
        }
        if (loading != null) {
            loading.set(false);
        }
        if (showing != null) {
            showing.set(false);
        }
        if (ready != null) {
            ready.set(false);
        }
    }

    public void onPause() {
        // Pause and resume reach only a loader that exists.
        if (currentLoader != null) {
            currentLoader.pause();
        }
    }

    public void onResume() {
        if (currentLoader != null) {
            currentLoader.resume();
        }
    }

    public void setListener(EvlaraVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            // The loader is checked when the posted task runs on the main thread, not when show()
            // is called.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (currentLoader != null) {
                        currentLoader.show();
                    } else {
                        Logger.warn("no provider is ready");
                    }
                }
            });
        }catch (Exception e){

        }
    }

}
