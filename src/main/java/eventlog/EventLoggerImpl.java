package eventlog;

/**
 * Base of the analytics implementations an app adds; this app adds none, so its provider gives null.
 */
public abstract class EventLoggerImpl implements EventLogger {
}
