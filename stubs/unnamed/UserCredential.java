/* Stand-in for the Android credential manager's credential (a type and its data), under the name the code imports. */
package unnamed;

import android.os.Bundle;

public class UserCredential {
    private final String type;
    private final Bundle data;

    public UserCredential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
