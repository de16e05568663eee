/*
 * Sends the SDK's verbose, debug and error messages to Android's log, all under the PushIO tag,
 * through static helpers.
 */
package com.pushio.manager;

import android.util.Log;

/** The SDK's log, under one tag. */
final class PIOLogger {
    private static final String TAG = "PushIO";

    private PIOLogger() {
    }

    static void v(String message) {
        Log.v(TAG, message);
    }

    static void d(String message) {
        Log.d(TAG, message);
    }

    static void e(String message) {
        Log.e(TAG, message);
    }
}
