/*
 * Writes login events to Logcat at info level as event: msg, with extra JSON text added after a
 * space.
 */
package com.ss.union.login.sdk.log;

import android.util.Log;

public class LoginLogger {
    public static void log(String category, String event, String msg) {
        Log.i(category, event + ": " + msg);
    }

    public static void log(String category, String event, String msg, String extraJson) {
        log(category, event, msg + " " + extraJson);
    }
}
