/*
 * One process-wide instance whose final lock field is the monitor to synchronize on; being final,
 * that object never changes.
 */
package core;

/**
 * Lock the push SDK's start-up synchronizes on.
 */
public final class CoreLocks {
    public static final CoreLocks instance = new CoreLocks();
    public final Object lock = new Object();
}
