/*
 * Groups two fixed-priority log channels that write under the "PushTask" tag.
 */
package app.analytics;

import android.util.Log;

/**
 * Log channels of the upload service.
 */
public final class Logger {
    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            // Output reads "message: value", for example "Uploading: 42".
            Log.println(priority, "PushTask", message + ": " + value);
        }

        public void log(Object value, Throwable error, String message) {
            // The stack trace follows the message on the next lines.
            Log.println(priority, "PushTask", message + ": " + value + '\n' + Log.getStackTraceString(error));
        }
    }

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);

    /**
     * Wrapping lets the id be passed as the Object value argument of Channel.log.
     */
    public static LogMessage forAppId(String appId) {
        return new LogMessage(appId);
    }
}
