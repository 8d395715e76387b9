/*
 * Completion hook for the profile batch: when the SDK finishes the batch, it posts a runnable with
 * runOnGLThread that reports facebookProfilesLoadFinished with the stored requestID.
 */
package com.belvirex.jewelmania;

import com.facebook.GraphRequestBatch;

class LDFacebookHelperProfileBatchCallback implements GraphRequestBatch.Callback {

    final int requestID;

    LDFacebookHelperProfileBatchCallback(LDFacebookHelper self, int requestID) {
        this.requestID = requestID;
    }

    @Override
    public void onBatchCompleted(GraphRequestBatch batch) {
        LDFacebookHelperProfilesLoadedRunnable runnable = new LDFacebookHelperProfilesLoadedRunnable(this);
        JewelMania.getInstance().runOnGLThread(runnable);
    }
}
