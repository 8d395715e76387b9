/* Stand-in for UMP's com.google.android.ump.FormError. */
package com.google.android.ump;

/**
 * Only a message is kept here; the UMP FormError also carries an error code.
 */
public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
