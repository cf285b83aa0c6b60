// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the app-wide activity count that ActivityCallbacks' mode 0 keeps.
package analytics.lifecycle;

import android.util.Log;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import observers.LifecycleListener;

public final class LifecycleTracker {
    public static final AtomicInteger activityCount = new AtomicInteger();
    public static final CopyOnWriteArraySet<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    public static boolean started;

    public static void markCreated() { activityCount.incrementAndGet(); }
    public static void markStarted() { started = true; }
    public static void markPaused() {}
    public static void markStopped() { started = false; }
    public static void log(String message) { Log.d("LifecycleTracker", message); }
}
