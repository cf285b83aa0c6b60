/*
 * Process-wide map from name to reporter. ConcurrentHashMap allows concurrent access but rejects
 * null keys and values.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/** Registered log reporters, by name. */
public final class LogReporters {
    public static final ConcurrentHashMap<String, Object> registry = new ConcurrentHashMap<>();

    private LogReporters() {
    }
}
