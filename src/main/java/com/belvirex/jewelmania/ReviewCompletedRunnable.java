package com.belvirex.jewelmania;

/**
 * Posted via runOnGLThread after an on-demand review flow completes, calling
 * onReviewFlowHasFinsih.
 */
class ReviewCompletedRunnable implements Runnable {
    @Override
    public void run() {
        LDJniReviewHelper.onReviewFlowHasFinsih();
    }
}
