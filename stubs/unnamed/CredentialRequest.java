/* Stand-in for the Android credential manager's request for a credential, under the name the code imports. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CredentialRequest {
    private final List<SignInWithGoogleOption> credentialOptions;

    private CredentialRequest(List<SignInWithGoogleOption> credentialOptions) {
        this.credentialOptions = credentialOptions;
    }

    public List<SignInWithGoogleOption> getCredentialOptions() {
        return credentialOptions;
    }

    public static class Builder {
        private final List<SignInWithGoogleOption> credentialOptions = new ArrayList<>();

        public Builder() {
        }

        public Builder addCredentialOption(SignInWithGoogleOption option) {
            credentialOptions.add(option);
            return this;
        }

        /**
         * An empty option list builds here, while androidx.credentials' GetCredentialRequest
         * throws on one.
         */
        public CredentialRequest build() {
            return new CredentialRequest(new ArrayList<>(credentialOptions));
        }
    }
}
