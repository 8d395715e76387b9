/*
 * Stand-in for the Facebook SDK's GraphRequest (an online service): a "/{user id}" request answered from
 * Profile.directory with the asked fields ("name", and "picture.width(w).height(h){url}" as picture.data.url).
 * An unknown id, or no access token, answers an error.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GraphRequest {
    private static final Pattern PICTURE = Pattern.compile("picture\\.width\\((\\d+)\\)\\.height\\((\\d+)\\)\\{url\\}");

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    GraphResponse answer() {
        if (accessToken == null) return new GraphResponse(null, new FacebookRequestError("An active access token must be used"));
        Profile user = Profile.directory.get(graphPath.startsWith("/") ? graphPath.substring(1) : graphPath);
        if (user == null) return new GraphResponse(null, new FacebookRequestError("Unknown path components: " + graphPath));
        try {
            JSONObject body = new JSONObject().put("id", user.getId());
            // With no fields asked, this stub answers only the id, while the Graph API answers
            // with its default fields.
            String fields = parameters.getString("fields", "");
            // Fields other than name and this exact picture form are skipped silently, while the
            // Graph API answers an unknown field with an error.
            for (String field : fields.split(",")) {
                field = field.trim();
                Matcher picture = PICTURE.matcher(field);
                if (field.equals("name")) {
                    body.put("name", user.getName());
                } else if (picture.matches() && user.getPictureUrl() != null) {
                    String url = user.getPictureUrl() + "?width=" + picture.group(1) + "&height=" + picture.group(2);
                    body.put("picture", new JSONObject().put("data", new JSONObject().put("url", url)));
                }
            }
            return new GraphResponse(body, null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
    }

    Callback getCallback() {
        return callback;
    }
}
