/* Stand-in for the Android credential manager's callback, under the name the code imports. */
package unnamed;

public interface CredentialCallback<R, E> {
    void onResult(R result);

    void onError(E e);
}
