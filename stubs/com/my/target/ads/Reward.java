/* Stand-in for myTarget's com.my.target.ads.Reward. */
package com.my.target.ads;

public class Reward {
}
