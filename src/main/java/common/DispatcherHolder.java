/*
 * Keeps one ExecutorDispatcher in a public, non-final static field, so reassigning it changes the
 * dispatcher for every later reader.
 */
package common;

/**
 * The dispatcher token requests run through (read under the DateUtils class lock).
 */
public final class DispatcherHolder {
    public static ExecutorDispatcher dispatcher = new ExecutorDispatcher();

    private DispatcherHolder() {
    }
}
