/* Stand-in for the Facebook SDK's FacebookSdk (a sign-in service): initialised unless a run says otherwise. */
package com.facebook;

public final class FacebookSdk {
    public static boolean initialized = true;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
