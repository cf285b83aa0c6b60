/*
 * A future that is complete from the start; value may be set after it is created.
 */
package app.concurrent;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A future that is already done with value.
 */
public final class EmptyFuture implements Future {
    public Object value;

    /**
     * Cancelling always fails. get never blocks, ignores its timeout, and returns null until value
     * is set.
     */
    @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
    @Override public boolean isCancelled() { return false; }
    @Override public boolean isDone() { return true; }
    @Override public Object get() { return value; }
    @Override public Object get(long timeout, TimeUnit unit) { return value; }
}
