/*
 * Wraps Facebook login for native code. Static entry points use runOnUiThread to start or end a
 * login on a lazily created singleton, and results return to native code through runOnGLThread.
 * doLogin registers its CallbackManager once, uses m_isLogining to block overlapping attempts, and
 * requests only the public_profile read permission. The SDK delivers success, cancel or error only
 * when activity results reach onActivityResult. Every outcome clears the flag and then calls
 * loginSuccessCallback or loginFailedCallback, which post facebookLoginSuccess or
 * facebookLoginFailed.
 */
package com.belvirex.jewelmania;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class LDSocialHelperFB {


    /**
     * True from the start of doLogin until a callback, a thrown exception or an unclaimed activity
     * result clears it.
     */
    public boolean m_isLogining = false;
    static LDSocialHelperFB mInstance;

    /**
     * Created on the first call and reused afterwards, so the login state and callback manager
     * persist across logins.
     */
    static public LDSocialHelperFB getInstance() {
        if (mInstance == null) {
            mInstance = new LDSocialHelperFB();
        }
        return mInstance;
    }

    /**
     * A login counts as active when the SDK holds a current access token. Any exception is treated
     * as logged out.
     */
    static public boolean isLogin() {
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    static public boolean isLoginning() {
        return getInstance().isDoingLogin();
    }

    static public void login() {
        Log.i("Jewel___", "start fb login");
        // If the SDK is not initialized, a non-cancel failure is reported at once and no UI-thread
        // work is queued.
        if (FacebookSdk.isInitialized() == false) {
            LDSocialHelperFB.loginFailedCallback(false);
            return;
        }
        JewelMania.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LDSocialHelperFB.getInstance().doLogin();
            }
        });
    }


    /**
     * isCancel is true only from onCancel. Errors, thrown exceptions, unclaimed results and an
     * uninitialized SDK all pass false.
     */
    static public void loginFailedCallback(final boolean isCancel) {
        JewelMania.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LDSocialHelperFB.facebookLoginFailed(isCancel);
            }
        });
    }


    /**
     * userID is an empty string when the result or its token is null.
     */
    static public void loginSuccessCallback(final String userID) {
        Log.d("Facebook", "loginSuccessCallback");
        JewelMania.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LDSocialHelperFB.facebookLoginSuccess(userID);
            }
        });
    }

    static public void logout() {
        JewelMania.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LDSocialHelperFB.getInstance().doLogout();
            }
        });
    }

    static public void onCreate(Context context) {

    }

    static public void onResume(Context context) {

    }

    static public void onPause(Context context) {

    }

    /**
     * Created on the first doLogin and kept, so the FacebookCallback is registered only once and
     * reused by later logins.
     */
    private CallbackManager m_loginCallbackManager = null;

    public void doLogin() {
        // A repeated call while a login is pending returns without any callback, so the first
        // attempt's result is the only one reported.
        if (m_isLogining) {
            return;
        }
        m_isLogining = true;
        if (m_loginCallbackManager == null) {
            m_loginCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(m_loginCallbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            m_isLogining = false;
                            String userID = "";
                            // Guards against a missing result or token, so success may still be
                            // reported with an empty ID.
                            if (loginResult != null && loginResult.getAccessToken() != null) {
                                userID = loginResult.getAccessToken().getUserId();
                            }
                            LDSocialHelperFB.loginSuccessCallback(userID);
                        }

                        @Override
                        public void onCancel() {
                            m_isLogining = false;
                            LDSocialHelperFB.loginFailedCallback(true);
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            m_isLogining = false;
                            LDSocialHelperFB.loginFailedCallback(false);
                        }

                    });
        }
        // If starting the login throws, the flag is reset and a failure is reported, so later
        // attempts are not blocked.
        try {
            LoginManager.getInstance().logInWithReadPermissions(
                    JewelMania.getInstance(),
                    Arrays.asList("public_profile")
            );
        } catch (Exception e) {
            m_isLogining = false;
            LDSocialHelperFB.loginFailedCallback(false);
            e.printStackTrace();
        }


    }

    /**
     * Failures are only printed, and no native callback is made for logout.
     */
    public void doLogout() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDoingLogin() {
        return m_isLogining;
    }


    private boolean m_isAskingFriends = false;
    private CallbackManager m_askLivesCallbackManager = null;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results are forwarded only while a login is pending. Any result the manager does not
            // claim ends the login as a non-cancel failure, so the flag cannot stay set.
            if (m_loginCallbackManager != null && m_isLogining) {
                if (m_loginCallbackManager.onActivityResult(requestCode, resultCode, data) == true) {

                } else {
                    m_isLogining = false;
                    LDSocialHelperFB.loginFailedCallback(false);
                }
            }
            if (m_askLivesCallbackManager != null && m_isAskingFriends) {
                if (m_askLivesCallbackManager.onActivityResult(requestCode, resultCode, data) == true) {

                } else {
                    m_isAskingFriends = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // implemented in native code
    static public native void facebookLoginSuccess(final String userId);

    /**
     * is_cancelled is true only when the user cancelled the dialog.
     */
    static public native void facebookLoginFailed(final boolean is_cancelled);
}
