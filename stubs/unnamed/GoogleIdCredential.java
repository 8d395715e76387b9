/* Stand-in for Google Identity's Google ID token credential, under the name the code imports. */
package unnamed;

import android.os.Bundle;

public class GoogleIdCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    static final String KEY_ID = "id";
    static final String KEY_ID_TOKEN = "id_token";

    private final String id;

    private GoogleIdCredential(String id) {
        this.id = id;
    }

    /** Reads the credential's data back; data without an ID token is not a Google ID credential. */
    public static GoogleIdCredential createFrom(Bundle data) {
        if (data.getString(KEY_ID_TOKEN) == null) throw new IllegalArgumentException("not a Google ID token credential");
        return new GoogleIdCredential(data.getString(KEY_ID));
    }

    public String getId() {
        return id;
    }
}
