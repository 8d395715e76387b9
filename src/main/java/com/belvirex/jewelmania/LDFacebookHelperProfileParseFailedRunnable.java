/*
 * Posted when reading the profile JSON threw; reports facebookRequestProfileFailed with the
 * originating callback's userID and requestID.
 */
package com.belvirex.jewelmania;

class LDFacebookHelperProfileParseFailedRunnable implements Runnable {
    final LDFacebookHelperProfileCallback caller;

    LDFacebookHelperProfileParseFailedRunnable(LDFacebookHelperProfileCallback caller) {
        this.caller = caller;
    }

    ;

    @Override
    public void run() {
        LDFacebookHelper.facebookRequestProfileFailed(caller.userID, caller.requestID);
    }
}
