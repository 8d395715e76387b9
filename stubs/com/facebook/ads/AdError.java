/* Stand-in for Meta Audience Network's AdError (an ad service): why a load failed. */
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
