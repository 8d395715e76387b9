/*
 * Reports a failed or missing Graph response to native code as facebookRequestProfileFailed, with
 * the originating callback's userID and requestID.
 */
package com.belvirex.jewelmania;

class LDFacebookHelperProfileErrorRunnable implements Runnable {
    final LDFacebookHelperProfileCallback caller;

    LDFacebookHelperProfileErrorRunnable(LDFacebookHelperProfileCallback caller) {
        this.caller = caller;
    }

    ;

    @Override
    public void run() {
        LDFacebookHelper.facebookRequestProfileFailed(caller.userID, caller.requestID);
    }
}
