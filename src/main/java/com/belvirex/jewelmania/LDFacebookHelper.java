/*
 * Bridges the game's native code to the Facebook Android SDK for login, logout and profile lookup.
 * Static entry points called from native code post work with JewelMania.runOnUiThread and call
 * instance methods on the lazily created singleton. Results travel back as Runnables posted with
 * runOnGLThread, which call the native methods declared at the bottom. The singleton holds the
 * login state: m_isLogining blocks overlapping logins and is cleared by each outcome of the login
 * callback or by an unhandled activity result. The host activity has to forward onActivityResult
 * to the singleton, or the registered login callback is never reached.
 */
package com.belvirex.jewelmania;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.File;
import java.util.Arrays;

public class LDFacebookHelper {
    // permission constants
    public static int kLDFacebookPermissionPublicProfile = 0;
    public static int kLDFacebookPermissionEmail = 1;
    public static int kLDFacebookPermissionUserFriends = 2;

    /**
     * Created lazily by sharedInstance and kept from then on; nothing in this class resets it.
     */
    static LDFacebookHelper __sharedFacebookHelperInstance = null;

    /**
     * Returns the singleton, creating it on the first call; the static entry points reach instance
     * state only through this.
     */
    public static LDFacebookHelper sharedInstance() {
        if (__sharedFacebookHelperInstance == null) {
            __sharedFacebookHelperInstance = new LDFacebookHelper();
        }
        return __sharedFacebookHelperInstance;
    }

    public static void onCreate(Context context) {

    }

    ;

    public static void onPause(Context context) {

    }

    ;

    public static void onResume(Context context) {

    }

    ;

    /**
     * Creates the directory and any missing parents; an exception is swallowed and mkdirs's return
     * value is ignored, so the caller learns nothing about the outcome.
     */
    public static void createFolderIfNotExist(String folderName) {
        try {
            File tempFile = new File(folderName);
            tempFile.mkdirs();
        } catch (Exception ex) {

        }

    }

    ;

    /**
     * Any current access token counts as logged in, with no expiry check here; an exception from
     * the SDK counts as logged out.
     */
    public static boolean isLogin() {
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Returns the token's user ID, or an empty string when there is no token, the ID is null or
     * the SDK throws.
     */
    public static String getLoginUserID() {
        String result = "";
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                String userID = AccessToken.getCurrentAccessToken().getUserId();
                if (userID != null) {
                    result = userID;
                }
            }
        } catch (Exception ex) {

        }

        return result;
    }

    /**
     * Returns the SDK's cached profile name only when that profile belongs to userID; with a
     * current profile of ID "42", passing "7" returns "". A missing profile or null name also
     * gives "", and no network request is made.
     */
    public static String getCurrentProfileName(String userID) {
        String result = "";
        Profile currentProfile = Profile.getCurrentProfile();
        if (currentProfile != null) {
            if (currentProfile.getId() != null && currentProfile.getId().equals(userID)) {
                String name = currentProfile.getName();
                if (name != null) {
                    result = name;
                }
            }
        }
        return result;
    }

    /**
     * Posts doLogin to the UI thread and returns at once; the outcome arrives later through
     * loginSuccessCallback or loginFailedCallback.
     */
    public static void login() {
        JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                LDFacebookHelper.sharedInstance().doLogin();
            }
        });
    }

    /**
     * Posts the logout to the UI thread; no callback reports its completion.
     */
    public static void logout() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LDFacebookHelper.sharedInstance().doLogout();
            }
        });
    }

    /**
     * Reads the singleton's in-progress flag, set by doLogin and cleared on every login outcome.
     */
    public static boolean isLoginning() {
        return LDFacebookHelper.sharedInstance().isDoingLogin();
    }

    /**
     * Posts the Graph request to the UI thread; requestID is echoed in every native callback so
     * the caller can match replies to requests.
     */
    public static void requestProfile(final String userID, final int requestID) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LDFacebookHelper.sharedInstance().doRequestProfile(userID, requestID);
            }
        });
    }

    /**
     * Hands a login success to native code via runOnGLThread; userID is empty when the result
     * carried no access token.
     */
    public static void loginSuccessCallback(final String userID) {
        Log.d("Facebook", "loginSuccessCallback");

        final JewelMania activity = JewelMania.getInstance();
        activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                facebookLoginSuccess(userID);
            }
        });
    }

    /**
     * isCancel is true only for a user cancel; SDK errors and unhandled activity results pass
     * false.
     */
    public static void loginFailedCallback(final boolean isCancel) {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                facebookLoginFailed(isCancel);
            }
        });
    }

    /**
     * Starts a read-permission login unless one is already pending. The callback manager and its
     * FacebookCallback are created and registered only on the first call, then reused by later
     * logins. Each outcome clears m_isLogining before notifying native code, so a new login can be
     * started as soon as the result is seen.
     */
    public void doLogin() {
        // A second call while a login is pending returns with no callback of its own; native code
        // sees only the first login's outcome.
        if (m_isLogining == true) {
            return;
        }

        m_isLogining = true;
        String fbReadPermissionStr1 = getPermissionStr(kLDFacebookPermissionPublicProfile);
        String fbReadPermissionStr2 = getPermissionStr(kLDFacebookPermissionUserFriends);
        if (m_loginCallbackManager == null) {
            m_loginCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(m_loginCallbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            m_isLogining = false;
                            String userID = "";
                            // Guards against a missing result or token, leaving userID empty
                            // rather than null.
                            if (loginResult != null && loginResult.getAccessToken() != null) {
                                userID = loginResult.getAccessToken().getUserId();
                            }
                            loginSuccessCallback(userID);

                        }

                        @Override
                        public void onCancel() {
                            m_isLogining = false;
                            LDJniUmengHelper.event("FacebookError", "LoginFailed", "Error_Cancelled");
                            loginFailedCallback(true);
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            m_isLogining = false;
                            LDJniUmengHelper.event("FacebookError", "LoginFailed", "Error_Unknow");
                            loginFailedCallback(false);
                        }
                    });
        }


        // Only public_profile is requested; the activity is passed so the SDK's result comes back
        // through the activity's onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(
                JewelMania.getInstance(),
                Arrays.asList(fbReadPermissionStr1));
    }

    /**
     * Clears the SDK's login state; any exception from the SDK is ignored.
     */
    public void doLogout() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception ex) {

        }

    }

    public boolean isDoingLogin() {
        return m_isLogining;
    }

    /**
     * Fetches one user's name and picture URL through a batch holding a single request. Without a
     * token it sends no request and reports only facebookProfilesLoadFinished, with no per-user
     * success or failure. Otherwise the request callback reports the per-user result and the batch
     * callback reports completion, both tagged with requestID.
     */
    public void doRequestProfile(final String userID, final int requestID) {
        if (AccessToken.getCurrentAccessToken() == null) {
            final JewelMania activity = JewelMania.getInstance();
            activity.runOnGLThread(new Runnable() {

                @Override
                public void run() {
                    facebookProfilesLoadFinished(requestID);
                }
            });

            return;
        }

        GraphRequestBatch batch = new GraphRequestBatch();
        // The Graph path is "/" plus userID, so userID "12345" requests "/12345".
        GraphRequest requestUserInfo = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + userID, new LDFacebookHelperProfileCallback(this, userID, requestID));

        int facebookPhotoSize = getFacebookPhotoSize();

        Bundle param = new Bundle();
        // With a photo size of 100 this asks for "name, picture.width(100).height(100){url}", so
        // the reply holds name and picture.data.url, the two values the profile callback reads.
        param.putString("fields", "name, picture.width(" + facebookPhotoSize + ").height(" + facebookPhotoSize + "){url}");

        requestUserInfo.setParameters(param);
        batch.add(requestUserInfo);

        // The native interval is in seconds and the batch takes milliseconds: 2.5 becomes 2500,
        // and the cast truncates, so 0.0015 becomes 1.
        batch.setTimeout((int) (getRequestTimeoutInterval() * 1000));
        // Reports the batch's completion separately from the per-user result, under the same
        // requestID.
        batch.addCallback(new LDFacebookHelperProfileBatchCallback(this, requestID));

        try {
            batch.executeAsync();

        } catch (Exception ex) {
            final JewelMania activity = JewelMania.getInstance();
            activity.runOnGLThread(new Runnable() {

                @Override
                public void run() {
                    facebookRequestProfileFailed(userID, requestID);
                }
            });

        }
    }

    /**
     * Forwarded from the host activity. During a pending login, a result the callback manager does
     * not handle ends the login as a non-cancel failure, so native code is not left waiting; a
     * handled result reaches the FacebookCallback registered in doLogin, which clears the flag
     * itself. The second branch only clears its own flag when unhandled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (m_loginCallbackManager != null && m_isLogining) {
            handled = m_loginCallbackManager.onActivityResult(requestCode, resultCode, data);
            if (!handled) {
                m_isLogining = false;
                LDJniUmengHelper.event("FacebookError", "LoginFailed", "Error_ActivityFailed");
                loginFailedCallback(false);
            }
        }

        if (m_askLivesCallbackManager != null && m_isAskingFriends) {
            handled = m_askLivesCallbackManager.onActivityResult(requestCode, resultCode, data);
            if (!handled) {
                m_isAskingFriends = false;
            }
        }
    }

    /**
     * Maps the permission codes above to the SDK's permission names; an unknown code gives an
     * empty string.
     */
    public static String getPermissionStr(int permission) {
        if (permission == kLDFacebookPermissionPublicProfile) {
            return "public_profile";
        } else if (permission == kLDFacebookPermissionEmail) {
            return "email";
        } else if (permission == kLDFacebookPermissionUserFriends) {
            return "user_friends";
        }

        return "";
    }

    // Instance Variable
    private CallbackManager m_loginCallbackManager = null;
    /**
     * True from doLogin until a login outcome; read by isLoginning and required for
     * onActivityResult's login branch to run.
     */
    public boolean m_isLogining = false;

    private boolean m_isAskingFriends = false;
    private CallbackManager m_askLivesCallbackManager = null;


    // Native Method
    public static native void facebookRequestProfileSuccess(String userID, String name, String pictureURL, int requestID);

    public static native void facebookRequestProfileFailed(String userID, int requestID);

    public static native void facebookProfilesLoadFinished(int requestID);

    /**
     * Read directly on the UI thread by doRequestProfile, unlike the result callbacks, which are
     * posted with runOnGLThread.
     */
    public static native int getFacebookPhotoSize();

    public static native float getRequestTimeoutInterval();

    public static native String getFacebookAppUrl();

    public static native void facebookLoginSuccess(String userID);

    public static native void facebookLoginFailed(boolean isCancel);

}
