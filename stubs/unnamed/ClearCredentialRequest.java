/* Stand-in for the Android credential manager's request to clear the sign-in state, under the name the code imports. */
package unnamed;

public class ClearCredentialRequest {
    public ClearCredentialRequest() {
    }
}
