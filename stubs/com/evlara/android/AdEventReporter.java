/*
 * Stand-in for the Evlara ad SDK's ad event reporter (an ad service): keeps each reported event as
 * "broadcastId:event", in order, for tests and runs to read.
 */
package com.evlara.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdEventReporter {
    public static final List<String> events = new ArrayList<>();

    private AdEventReporter() {
    }

    public static void report(Context context, long broadcastId, String event) {
        events.add(broadcastId + ":" + event);
    }
}
