/*
 * One process-wide AtomicInteger, so increments and decrements from different threads are not
 * lost; nothing else is stored.
 */
package lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Number of the app's activities in the foreground, as the push SDK counts them.
 */
public final class ForegroundTracker {
    public static final AtomicInteger activeCount = new AtomicInteger();

    private ForegroundTracker() {
    }
}
