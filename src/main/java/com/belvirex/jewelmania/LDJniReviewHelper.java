/*
 * Runs the Play in-app review flow and reports its outcome to native code. preloadReviewInfo may
 * fetch a ReviewInfo early into the shared static field. openReviewAlert uses that stored value
 * when it is present, and otherwise requests one on demand before launching the flow. Each outcome
 * is posted through runOnGLThread as one of three Runnable classes, which call the native
 * callbacks. A failed on-demand request reports onOpenReviewAlertFail, and a finished flow reports
 * onReviewFlowHasFinsih on either path.
 */
package com.belvirex.jewelmania;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class LDJniReviewHelper {
    private static String TAG = "Jewel___";
    /**
     * Set only by a successful preload and cleared once the preloaded flow completes, so each
     * preloaded ReviewInfo is launched at most once.
     */
    private static ReviewInfo mReviewInfo;

    // Launches the review flow, requesting review info first when none was preloaded
    public static void openReviewAlert() {
        if (mReviewInfo != null) {
            ReviewManager manager = ReviewManagerFactory.create(JewelMania.getInstance());
            Task<Void> flow = manager.launchReviewFlow(JewelMania.getInstance(), mReviewInfo);
            // The listener does not check isSuccessful, so the finished callback is reported
            // whether the flow succeeded or failed.
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    mReviewInfo = null; // preloaded info is dropped after use
                    JewelMania.getInstance().runOnGLThread(new ReviewDismissedRunnable());
                }
            });
        } else {
            ReviewManager manager = ReviewManagerFactory.create(JewelMania.getInstance());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        // manager is captured by the anonymous listener and is effectively final,
                        // which is why one instance serves both the request and the launch.
                        Task<Void> flow = manager.launchReviewFlow(JewelMania.getInstance(), reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                JewelMania.getInstance().runOnGLThread(new ReviewCompletedRunnable());
                            }
                        });
                    } else {
                        // No flow is launched here, so native code receives the fail callback
                        // instead of the finished callback.
                        JewelMania.getInstance().runOnGLThread(new ReviewAlertFailRunnable());
                    }
                }
            });
        }
    }

    /**
     * If the request finishes after openReviewAlert has run, that call already took the on-demand
     * path. A failed request leaves mReviewInfo as it was.
     */
    public static void preloadReviewInfo() {
        ReviewManager manager = ReviewManagerFactory.create(JewelMania.getInstance());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    mReviewInfo = task.getResult();
                }
            }
        });
    }

    /**
     * Implemented natively and reached only through ReviewAlertFailRunnable.
     */
    public static native void onOpenReviewAlertFail();

    /**
     * Reached through both ReviewCompletedRunnable and ReviewDismissedRunnable, so native code
     * cannot tell which path finished.
     */
    public static native void onReviewFlowHasFinsih();
}
