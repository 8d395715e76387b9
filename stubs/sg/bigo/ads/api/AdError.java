/* Stand-in for Bigo's sg.bigo.ads.api.AdError. */
package sg.bigo.ads.api;

/**
 * It carries only a message; Bigo's AdError also has a code.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
