/*
 * Records started push type names in one process-wide set; registering a name again leaves a
 * single entry.
 */
package registry;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Push types whose service has started (e.g. "push-fcm").
 */
public final class QueueRegistry {
    public static final Set<String> registered = new HashSet<>();

    private QueueRegistry() {
    }

    public static void register(Context context, String name) {
        registered.add(name);
    }
}
