/*
 * Routes internal debug and error logs through NhnLogger.
 */
package app.core;

import android.util.Log;

/**
 * Log output of the push SDK's internals (the analytics queue).
 */
public final class InternalLogger {
    private InternalLogger() {
    }

    public static void debug(String tag, String message) {
        // Debug messages carry no throwable, so only the message is printed.
        NhnLogger.println(tag, Log.DEBUG, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        NhnLogger.error(tag, message, throwable);
    }
}
