/* Stand-in for the Android credential manager's response, under the name the code imports. */
package unnamed;

public class CredentialResponse {
    private final UserCredential credential;

    public CredentialResponse(UserCredential credential) {
        this.credential = credential;
    }

    public UserCredential getCredential() {
        return credential;
    }
}
