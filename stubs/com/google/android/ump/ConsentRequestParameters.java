/* Stand-in for UMP's com.google.android.ump.ConsentRequestParameters. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        /**
         * This stub always builds parameters with no settings, whereas UMP's builder also accepts
         * settings such as tagging the user as under the age of consent.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
