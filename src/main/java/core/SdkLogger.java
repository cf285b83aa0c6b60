/*
 * A static pass-through: error() hands tag, message and throwable unchanged to NhnLogger.error,
 * and no instance can be made.
 */
package core;

import app.core.NhnLogger;

/**
 * Log output of the push message parser.
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        NhnLogger.error(tag, message, throwable);
    }
}
