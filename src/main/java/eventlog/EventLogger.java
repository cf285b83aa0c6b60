/*
 * A one-method contract: logEvent gets an origin tag, an event name and a Bundle of parameters.
 */
package eventlog;

import android.os.Bundle;

/**
 * Analytics sink for events such as the dynamic-link ones (origin "fdl").
 */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
