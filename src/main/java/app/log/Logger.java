/*
 * Writes step listener events to logcat at debug level, under one tag, as "type: message".
 */
package app.log;

import android.util.Log;

/**
 * Event log of the step listeners: an event type and a free message, written to logcat.
 */
public final class Logger {
    private static final String TAG = "StepLogger";

    public static void log(String type, String message) {
        Log.d(TAG, type + ": " + message);
    }
}
