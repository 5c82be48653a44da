package com.ss.union.login.sdk.module.user.track;

import android.util.Log;

import java.util.Map;

/**
 * There is no analytics service here: an event's fields go to Logcat.
 */
public class UserTracker {
    public static void track(Map<String, String> event) {
        // A null map throws NullPointerException. Field order follows the map's iteration.
        Log.i("UserTracker", event.toString());
    }
}
