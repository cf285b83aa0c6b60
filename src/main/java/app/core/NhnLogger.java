/*
 * Writes logs at a given priority and appends a stack trace when a throwable is given.
 */
package app.core;

import android.util.Log;

/**
 * Log output of the push SDK.
 */
public final class NhnLogger {
    private NhnLogger() {
    }

    public static void println(String tag, int priority, String message, Throwable throwable) {
        // Log.println takes no throwable, so the trace is appended to the message text after a
        // newline.
        Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void error(String tag, String message, Throwable throwable) {
        println(tag, Log.ERROR, message, throwable);
    }

    public static void warn(String tag, String message) {
        println(tag, Log.WARN, message, null);
    }
}
