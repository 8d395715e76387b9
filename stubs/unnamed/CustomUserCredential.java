/* Stand-in for the Android credential manager's custom credential, under the name the code imports. */
package unnamed;

import android.os.Bundle;

public class CustomUserCredential extends UserCredential {
    public CustomUserCredential(String type, Bundle data) {
        super(type, data);
    }
}
