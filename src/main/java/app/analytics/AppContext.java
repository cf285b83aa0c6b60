package app.analytics;

/**
 * The upload service's application state.
 */
public final class AppContext {
    public final Session session = new Session();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
