/* Stand-in for AppLovin's AdMob adapter class (com.applovin.mediation.ApplovinAdapter): the key of its extras. */
package com.applovin.mediation;

public class ApplovinAdapter {
}
