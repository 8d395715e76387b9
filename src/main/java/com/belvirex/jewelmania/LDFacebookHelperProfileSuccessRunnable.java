/*
 * Carries the parsed name and picture URL through runOnGLThread and passes them to native code
 * with the userID and requestID taken from the originating callback.
 */
package com.belvirex.jewelmania;

class LDFacebookHelperProfileSuccessRunnable implements Runnable {
    final LDFacebookHelperProfileCallback caller;
    final String name;
    final String pictureURL;

    LDFacebookHelperProfileSuccessRunnable(LDFacebookHelperProfileCallback caller, String name, String pictureURL) {
        this.caller = caller;
        this.name = name;
        this.pictureURL = pictureURL;
    }

    ;

    @Override
    public void run() {
        LDFacebookHelper.facebookRequestProfileSuccess(this.caller.userID, this.name, this.pictureURL, this.caller.requestID);
    }
}
