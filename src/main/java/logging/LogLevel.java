/*
 * Pairs each level with the android.util.Log priority that logging calls pass on.
 */
package logging;

import android.util.Log;

public enum LogLevel {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
