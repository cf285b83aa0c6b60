/*
 * Logs an internal fault by passing type, the level's android.util.Log priority, the message and
 * the error to the logger, with the extra map appended after a space when present.
 */
package reporting;

import android.content.Context;

import app.core.NhnLogger;
import logging.LogLevel;

import java.util.Map;

/**
 * Reports the push SDK's internal faults (to the log).
 */
public final class InternalReporter {
    private InternalReporter() {
    }

    public static void report(Context context, LogLevel level, String type, String message, Throwable error,
            String userId, Map tags, Map extra, Object unused) {
        NhnLogger.println(type, level.priority, extra == null ? message : message + " " + extra, error);
    }
}
