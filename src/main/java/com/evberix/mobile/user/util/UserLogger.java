/*
 * Debug logging under one fixed tag, switched by a build-wide flag.
 */
package com.evberix.mobile.user.util;

import android.util.Log;

import com.evberix.mobile.user.support.AppConfig;

public class UserLogger {

    public static final String DEFAULT_TAG = "Bingo";

    /**
     * Logs only when AppConfig.DEBUG is on.
     */
    public static void debug(String msg) {
        if (AppConfig.DEBUG) {
            // Every message uses the same tag, so one logcat filter catches them all.
            Log.d(DEFAULT_TAG, msg);
        }
    }
}
