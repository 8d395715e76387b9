/* Stand-in for the Evlara ad SDK's VAST video configuration (an ad service): the type that travels in the intent. */
package com.evlara.android;

import java.io.Serializable;

public class VastVideoConfig implements Serializable {
}
