/*
 * Runs Google sign-in through a credential client and reports the outcome to native code. login
 * posts startLogin to the UI thread, which sends a Google ID credential request; its callback
 * turns the credential into an account ID, and dispatchLoginResult forwards that to the GL thread
 * as googleLoginSuccess or googleLoginFailed. pendingLogin marks the one in-flight attempt and
 * loginGeneration tags each attempt, so logout can cancel the attempt and cause any result already
 * queued to be dropped.
 */
package com.belvirex.jewelmania;

import android.os.CancellationSignal;
import android.util.Log;

import unnamed.ClearCredentialError;
import unnamed.ClearCredentialRequest;
import unnamed.CredentialCallback;
import unnamed.CredentialCancelledError;
import unnamed.CredentialClient;
import unnamed.CredentialRequest;
import unnamed.CredentialResponse;
import unnamed.CustomUserCredential;
import unnamed.ErrorReporter;
import unnamed.GetCredentialError;
import unnamed.GoogleIdCredential;
import unnamed.SignInWithGoogleOption;
import unnamed.UserCredential;

public class LDSocialHelperGoogle {
    private static final String TAG = "Jewel___";

    /**
     * Set in onResult to whether an account ID came back, and false by logout; onError and start
     * failures leave it as it was.
     */
    private static volatile boolean loggedIn;
    // Bumped on every login/logout so that results of older attempts are ignored.
    private static volatile int loginGeneration;
    /**
     * Signal of the single in-flight request, or null. Callbacks compare it by identity with their
     * own signal, so a callback whose request was cleared by logout returns without doing
     * anything.
     */
    private static volatile CancellationSignal pendingLogin;

    /**
     * Asks the credential client to forget the stored sign-in state. No cancellation signal is
     * passed, the callback runs on the UI thread, and a failure is only logged, so logout never
     * fails because of it.
     */
    private static void clearCredentialState(JewelMania activity) {
        CredentialClient.create(activity).clearCredentialState(new ClearCredentialRequest(), null,
            command -> activity.runOnUiThread(command), new CredentialCallback<Void, ClearCredentialError>() {
            @Override
            public void onError(ClearCredentialError e) {
                Log.w(TAG, "Could not clear Google credential state: " + e.getErrorMessage());
            }

            @Override
            public void onResult(Void result) {
            }
        });
    }

    /**
     * Hands a result to the GL thread, where the native callbacks are run. The generation check
     * happens on that thread because logout may run after the post: attempt 4 posts its success,
     * logout raises loginGeneration to 5, and the GL task then drops the result. A null userId is
     * reported as a failure with the canceled flag.
     */
    private static void dispatchLoginResult(
            JewelMania activity, int generation, String userId, boolean canceled) {
        activity.runOnGLThread(() -> {
            if (loginGeneration != generation || activity.isDestroyed()) {
                return;
            }
            if (userId != null) {
                googleLoginSuccess(userId);
            } else {
                googleLoginFailed(canceled);
            }
        });
    }

    /**
     * Returns the account ID only for a custom credential of the Google ID token type. It reports
     * an error and returns null when the type differs or the ID is null or empty. A
     * RuntimeException while reading the data reaches onResult, which treats it as a failed
     * sign-in.
     */
    private static String getGoogleUserId(UserCredential credential) {
        if (!(credential instanceof CustomUserCredential)
            || !"com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(credential.getType())) {
            ErrorReporter.report("Unexpected credential type");
            return null;
        }

        final String userId = GoogleIdCredential.createFrom(credential.getData()).getId();
        if (userId == null || userId.isEmpty()) {
            ErrorReporter.report("Missing Google account ID");
            return null;
        }
        return userId;
    }

    public static boolean isLogin() {
        return loggedIn;
    }

    /**
     * True from the start of startLogin until a callback claims the attempt, starting fails, or
     * logout runs.
     */
    public static boolean isLoginning() {
        return pendingLogin != null;
    }

    public static native void googleLoginSuccess(String userId);

    public static native void googleLoginFailed(boolean isCanceled);

    /**
     * Only posts to the UI thread, so any thread may call it; a call made while an attempt is
     * pending is ignored by startLogin rather than queued.
     */
    public static void login() {
        JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(() -> startLogin(activity));
    }

    public static void logout() {
        final JewelMania activity = JewelMania.getInstance();
        activity.runOnUiThread(() -> {
            // Raised first, then pendingLogin is cleared before cancelling, so results and
            // callbacks of the old attempt are all ignored.
            loginGeneration++;
            CancellationSignal signalToCancel = pendingLogin;
            pendingLogin = null;
            loggedIn = false;

            try {
                if (signalToCancel != null) {
                    signalToCancel.cancel();
                }
                clearCredentialState(activity);
            } catch (RuntimeException e) {
                Log.w(TAG, "Could not clear Google credential state: "
                    + e.getClass().getSimpleName());
            }
        });
    }

    private static void startLogin(JewelMania activity) {
        if (pendingLogin != null) {
            return;
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        // One past the current value, e.g. 4 becomes 5; dispatchLoginResult delivers only while it
        // stays current.
        final int generation = loginGeneration + 1;
        loginGeneration = generation;
        pendingLogin = cancellationSignal;

        try {
            SignInWithGoogleOption googleIdOption = new SignInWithGoogleOption.Builder(activity.getString(R.string.server_client_id))
                .build();
            CredentialRequest credentialsRequest = new CredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();

            // The executor posts callbacks to the UI thread, so every read and write of
            // pendingLogin happens on that one thread.
            CredentialClient.create(activity).getCredential(activity, credentialsRequest, cancellationSignal,
                command -> activity.runOnUiThread(command),
                new CredentialCallback<CredentialResponse, GetCredentialError>() {
                    @Override
                    public void onError(GetCredentialError e) {
                        if (pendingLogin != cancellationSignal) {
                            return;
                        }
                        pendingLogin = null;

                        // A user cancellation is passed on as canceled and not logged; any other
                        // error is logged and reported as a plain failure.
                        final boolean canceled = e instanceof CredentialCancelledError;
                        if (!canceled) {
                            Log.w(TAG, "Google sign-in failed: " + e.getErrorMessage());
                        }
                        dispatchLoginResult(activity, generation, null, canceled);
                    }

                    @Override
                    public void onResult(CredentialResponse result) {
                        if (pendingLogin != cancellationSignal) {
                            return;
                        }
                        pendingLogin = null;

                        final String userId;
                        try {
                            userId = getGoogleUserId(result.getCredential());
                        } catch (RuntimeException credentialException) {
                            Log.w(TAG, "Invalid Google credential: "
                                + credentialException.getClass().getSimpleName());
                            dispatchLoginResult(activity, generation, null, false);
                            return;
                        }

                        loggedIn = userId != null;
                        dispatchLoginResult(activity, generation, userId, false);
                    }
                }
            );
        } catch (RuntimeException e) {
            // Reports only if this attempt still owns pendingLogin, so nothing is reported once
            // logout has cleared it.
            if (pendingLogin == cancellationSignal) {
                pendingLogin = null;
                Log.w(TAG, "Could not start Google sign-in: " + e.getClass().getSimpleName());
                dispatchLoginResult(activity, generation, null, false);
            }
        }
    }
}
