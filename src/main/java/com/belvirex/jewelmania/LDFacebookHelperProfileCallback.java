package com.belvirex.jewelmania;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Handles the single Graph request for one user and reports success or failure on the GL thread,
 * keyed by userID and requestID.
 */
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
        // A null response or one carrying an error counts as failure; nothing is parsed.
        if (response == null || response.getError() != null) {
            LDFacebookHelperProfileErrorRunnable runable = new LDFacebookHelperProfileErrorRunnable(this);
            final JewelMania q = JewelMania.getInstance();
            q.runOnGLThread(runable);
            return;
        }

        try {
            JSONObject jSONObject = response.getJSONObject();
            // Name and picture URL are read separately, so a missing field leaves that value null
            // and the profile counts as incomplete.
            String nameString = null;
            String imageURL = null;
            try {
                nameString = jSONObject.getString("name");
            } catch (Exception e) {

            }

            try {
                JSONObject pictureObj = jSONObject.getJSONObject("picture");
                JSONObject dataObj = pictureObj.getJSONObject("data");
                imageURL = dataObj.getString("url");
            } catch (Exception e) {

            }

            // Success is reported only when both name and URL are present; otherwise native code
            // gets the same failure call as for errors.
            if (nameString != null && imageURL != null) {
                LDFacebookHelperProfileSuccessRunnable runable = new LDFacebookHelperProfileSuccessRunnable(this, nameString, imageURL);
                final JewelMania q = JewelMania.getInstance();
                q.runOnGLThread(runable);
            } else {
                LDFacebookHelperProfileIncompleteRunnable runable = new LDFacebookHelperProfileIncompleteRunnable(this);
                final JewelMania q = JewelMania.getInstance();
                q.runOnGLThread(runable);
            }

        } catch (Exception ex) {
            // Covers a null JSON body and any other unexpected exception while building the
            // result.
            LDFacebookHelperProfileParseFailedRunnable runable = new LDFacebookHelperProfileParseFailedRunnable(this);
            final JewelMania q = JewelMania.getInstance();
            q.runOnGLThread(runable);

        }
    }
}
