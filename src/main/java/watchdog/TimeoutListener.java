/*
 * A single abstract method, so a lambda can serve as the listener.
 */
package watchdog;

/** Told by a TimeoutWatchdog that was not released in time. */
public interface TimeoutListener {
    void onTimeout();
}
