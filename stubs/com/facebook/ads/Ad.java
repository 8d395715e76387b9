/* Stand-in for Meta Audience Network's Ad (an ad service): what the ad listeners are handed. */
package com.facebook.ads;

public interface Ad {
}
