// Stand-in for the Flurry analytics service, which is not rebuilt here: writes each event with
// its parameters to the log.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters + (timed ? " timed" : ""));
    }

    public static void endTimedEvent(String eventId) {
        Log.i(TAG, "endTimedEvent " + eventId);
    }
}
