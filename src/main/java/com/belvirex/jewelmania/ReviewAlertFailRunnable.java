package com.belvirex.jewelmania;

/**
 * Posted via runOnGLThread after a failed review request, calling onOpenReviewAlertFail.
 */
class ReviewAlertFailRunnable implements Runnable {
    @Override
    public void run() {
        LDJniReviewHelper.onOpenReviewAlertFail();
    }
}
