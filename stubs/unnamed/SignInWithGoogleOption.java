/* Stand-in for Google Identity's "Sign in with Google" credential option, under the name the code imports. */
package unnamed;

public class SignInWithGoogleOption {
    private final String serverClientId;

    private SignInWithGoogleOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static class Builder {
        private final String serverClientId;

        public Builder(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public SignInWithGoogleOption build() {
            return new SignInWithGoogleOption(serverClientId);
        }
    }
}
