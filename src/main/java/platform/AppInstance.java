/*
 * Keeps one process-wide instance holding the application context; initializeApp creates it and
 * getInstance hands it out, throwing IllegalStateException if called first. Both synchronize on
 * the class, so any thread sees the instance once set, and a second initializeApp replaces it.
 */
package platform;

import android.content.Context;

/**
 * The app-wide instance the link service is built on, initialized once with the application.
 */
public final class AppInstance {
    private static AppInstance instance;

    public final Context applicationContext;

    private AppInstance(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    /** Called once, from the application's onCreate. */
    public static synchronized void initializeApp(Context context) {
        instance = new AppInstance(context);
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppInstance is not initialized in this process");
        }
        return instance;
    }

    /** Nothing here deletes an instance, so an initialized one stays active. */
    public void ensureActive() {
    }
}
