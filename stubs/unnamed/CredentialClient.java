/*
 * Stand-in for the Android credential manager (a sign-in service), under the name the code imports. It answers a
 * Google ID request from the device account of its settings: `accountId` (null: no account on the device, an
 * error), `idToken`, and `userCancels` (the user closes the account picker). Answers come later, on the main looper,
 * through the caller's executor, and not at all once the request's cancellation signal was cancelled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class CredentialClient {
    public static String accountId = "100000000000000000001";
    public static String idToken = "stand-in-id-token";
    public static boolean userCancels;

    private CredentialClient() {
    }

    public static CredentialClient create(Context context) {
        return new CredentialClient();
    }

    public void getCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                              CredentialCallback<CredentialResponse, GetCredentialError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) return;
            if (userCancels) {
                executor.execute(() -> callback.onError(new CredentialCancelledError("activity is cancelled by the user.")));
            } else if (accountId == null || request.getCredentialOptions().isEmpty()) {
                executor.execute(() -> callback.onError(new GetCredentialError("no credentials available")));
            } else {
                Bundle data = new Bundle();
                data.putString(GoogleIdCredential.KEY_ID, accountId);
                data.putString(GoogleIdCredential.KEY_ID_TOKEN, idToken);
                UserCredential credential = new CustomUserCredential(GoogleIdCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data);
                executor.execute(() -> callback.onResult(new CredentialResponse(credential)));
            }
        });
    }

    public void clearCredentialState(ClearCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                     CredentialCallback<Void, ClearCredentialError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) return;
            executor.execute(() -> callback.onResult(null));
        });
    }
}
