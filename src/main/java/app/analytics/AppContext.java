/*
 * Holds a session and an event logger, with one lazily made process-wide instance returned by
 * getInstance.
 */
package app.analytics;

/**
 * The upload service's application state.
 */
public final class AppContext {
    public final Session session = new Session();
    /** The measurement event logger of this state. */
    public final EventLogger logger = new EventLogger();

    private static AppContext instance;

    /** The process-wide state, made on first use (the service, options and extras are not kept). */
    public static synchronized AppContext getInstance(android.content.Context context, Object options, Object extra) {
        // The method locks the class, so two simultaneous first calls still create only one
        // instance.
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public static void ensureInitialized(Object component) {
        // Fails fast when a required component is null.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
