/* Stand-in for the Android credential manager's error on getting a credential, under the name the code imports. */
package unnamed;

public class GetCredentialError extends Exception {
    public GetCredentialError(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
