/* Stand-in for Amazon's AdMob adapter class (com.amazon.admob_adapter.APSAdMobCustomEvent): the key of its extras. */
package com.amazon.admob_adapter;

public class APSAdMobCustomEvent {
}
