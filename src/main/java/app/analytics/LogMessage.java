/*
 * Wraps a string so that string concatenation in log messages prints it through toString.
 */
package app.analytics;

/**
 * A value logged with its meaning, e.g. the app id of an upload.
 */
public final class LogMessage {
    public final String value;

    public LogMessage(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
