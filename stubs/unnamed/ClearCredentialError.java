/* Stand-in for the Android credential manager's error on clearing the sign-in state, under the name the code imports. */
package unnamed;

public class ClearCredentialError extends Exception {
    public ClearCredentialError(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
