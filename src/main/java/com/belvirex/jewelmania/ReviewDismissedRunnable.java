package com.belvirex.jewelmania;

/**
 * Posted via runOnGLThread after a preloaded review flow completes, calling onReviewFlowHasFinsih.
 */
class ReviewDismissedRunnable implements Runnable {
    @Override
    public void run() {
        LDJniReviewHelper.onReviewFlowHasFinsih();
    }
}
