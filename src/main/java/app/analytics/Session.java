/*
 * Guards work that must stay off the main thread.
 */
package app.analytics;

import android.os.Looper;

/**
 * The upload service's session; its work runs off the main thread.
 */
public final class Session {
    public void verifyThread() {
        // Throws when called on the main looper's thread, for example from a UI callback.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
