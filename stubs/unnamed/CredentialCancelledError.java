/* Stand-in for the Android credential manager's "the user cancelled" error, under the name the code imports. */
package unnamed;

public class CredentialCancelledError extends GetCredentialError {
    public CredentialCancelledError(String errorMessage) {
        super(errorMessage);
    }
}
