/*
 * Posted when a reply lacked the name or picture URL; reports facebookRequestProfileFailed with
 * the callback's userID and requestID.
 */
package com.belvirex.jewelmania;

class LDFacebookHelperProfileIncompleteRunnable implements Runnable {
    final LDFacebookHelperProfileCallback caller;

    LDFacebookHelperProfileIncompleteRunnable(LDFacebookHelperProfileCallback caller) {
        this.caller = caller;
    }

    ;

    @Override
    public void run() {
        LDFacebookHelper.facebookRequestProfileFailed(caller.userID, caller.requestID);
    }
}
