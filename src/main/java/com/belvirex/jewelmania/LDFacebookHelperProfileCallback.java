/*
 * Handles the reply to one profile Graph request and posts one result to native code with
 * runOnGLThread. That result is either success with name and picture URL, or
 * facebookRequestProfileFailed through one of three runnables: a transport error, missing fields
 * or a parse failure. userID and requestID are stored at construction so each runnable can report
 * them.
 */
package com.belvirex.jewelmania;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class LDFacebookHelperProfileCallback implements GraphRequest.Callback {
    final String userID;
    final int requestID;

    LDFacebookHelperProfileCallback(LDFacebookHelper self, String userID, int requestID) {
        this.userID = userID;
        this.requestID = requestID;
    }

    ;

    @Override
    public void onCompleted(GraphResponse response) {
        // A null response or any Graph error is reported as failure before the JSON is read.
        if (response == null || response.getError() != null) {
            LDFacebookHelperProfileErrorRunnable runnable = new LDFacebookHelperProfileErrorRunnable(this);
            final JewelMania activity = JewelMania.getInstance();
            activity.runOnGLThread(runnable);
            return;
        }

        try {
            JSONObject json = response.getJSONObject();
            String nameString = null;
            String imageURL = null;
            // Each field is read in its own try, so a missing name still lets the picture be read;
            // either value left null routes to the incomplete path.
            try {
                nameString = json.getString("name");
            } catch (Exception e) {

            }

            try {
                // The URL is nested as picture.data.url, matching the fields requested in
                // doRequestProfile.
                JSONObject pictureObj = json.getJSONObject("picture");
                JSONObject dataObj = pictureObj.getJSONObject("data");
                imageURL = dataObj.getString("url");
            } catch (Exception e) {

            }

            if (nameString != null && imageURL != null) {
                LDFacebookHelperProfileSuccessRunnable runnable = new LDFacebookHelperProfileSuccessRunnable(this, nameString, imageURL);
                final JewelMania activity = JewelMania.getInstance();
                activity.runOnGLThread(runnable);
            } else {
                LDFacebookHelperProfileIncompleteRunnable runnable = new LDFacebookHelperProfileIncompleteRunnable(this);
                final JewelMania activity = JewelMania.getInstance();
                activity.runOnGLThread(runnable);
            }

        } catch (Exception ex) {
            LDFacebookHelperProfileParseFailedRunnable runnable = new LDFacebookHelperProfileParseFailedRunnable(this);
            final JewelMania activity = JewelMania.getInstance();
            activity.runOnGLThread(runnable);

        }
    }
}
