/*
 * Posted after a profile batch completes; tells native code via facebookProfilesLoadFinished that
 * the stored requestID is done.
 */
package com.belvirex.jewelmania;

class LDFacebookHelperProfilesLoadedRunnable implements Runnable {
    final LDFacebookHelperProfileBatchCallback caller;

    LDFacebookHelperProfilesLoadedRunnable(LDFacebookHelperProfileBatchCallback caller) {
        this.caller = caller;
    }

    ;

    @Override
    public void run() {
        LDFacebookHelper.facebookProfilesLoadFinished(caller.requestID);
    }
}
