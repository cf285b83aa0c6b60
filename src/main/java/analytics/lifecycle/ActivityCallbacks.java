/*
 * Routes Android activity lifecycle callbacks to one of two handlers, chosen by the mode fixed at
 * construction. In mode 0 the callbacks drive the static LifecycleTracker. Created, started,
 * stopped and paused only mark state. Resumed and destroyed read the shared activityCount to
 * decide whether to mark started or stopped, then log the count and walk the registered listeners.
 * In any other mode, paused and resumed hand the activity to the shared sdk object, and destroyed
 * stores the application context on it, with each exception logged and swallowed. All state lives
 * in LifecycleTracker and the sdk object, so every instance shares it.
 */
package analytics.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.push.d_2;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import observers.LifecycleListener;
import tracking.AdBrixTracker;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    // 0 counts activities locally; any other value forwards to the Selvedex SDK
    public final int mode;

    public ActivityCallbacks(int mode) {
        this.mode = mode;
    }

    private final void onCreatedDefault(Activity activity, Bundle bundle) {}

    private final void onSaveStateDefault(Activity activity, Bundle bundle) {}

    private final void onStartedDefault(Activity activity) {}

    private final void onStoppedDefault(Activity activity) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0:
                LifecycleTracker.markCreated();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0: {
                AtomicInteger activityCount = LifecycleTracker.activityCount;
                // A count of zero before decrementing means nothing is being counted, so the
                // tracker is marked stopped before the count changes.
                if (activityCount.get() == 0) {
                    LifecycleTracker.markStopped();
                }
                // Clamps the count at zero. For example, 3 becomes 2 and is kept, while 0 becomes
                // -1 and is reset to 0.
                if (activityCount.decrementAndGet() <= 0) {
                    activityCount.set(0);
                }
                // The default locale decides how the count is written into the log text.
                String str = String.format(Locale.getDefault(), "Activity destroyed(%d)", Integer.valueOf(activityCount.get()));
                LifecycleTracker.log(str);
                for (LifecycleListener listener : LifecycleTracker.listeners) {
                    listener.getClass();
                }
                return;
            }
            default:
                // Errors from the sdk object are logged through AbxLog.e and not rethrown, so the
                // lifecycle callback never throws into the framework.
                try {
                    io.selvedex.sdk.d.b_2 sdk = AdBrixTracker.sdk;
                    // Stores the application context rather than the activity, so the sdk object
                    // does not hold on to the activity being destroyed.
                    sdk.a_4 = activity.getApplicationContext();
                    io.selvedex.sdk.m.b_2 component = ((d_2) sdk.b).k;
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0:
                LifecycleTracker.markPaused();
                return;
            default:
                try {
                    AdBrixTracker.sdk.a(activity);
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0: {
                AtomicInteger activityCount = LifecycleTracker.activityCount;
                // Only a zero count triggers markStarted. The count itself is not changed here, so
                // the logged value is the count as read.
                if (activityCount.get() == 0) {
                    LifecycleTracker.markStarted();
                }
                String str = String.format(Locale.getDefault(), "Activity resumed(%d)", Integer.valueOf(activityCount.get()));
                LifecycleTracker.log(str);
                for (LifecycleListener listener : LifecycleTracker.listeners) {
                    listener.getClass();
                }
                return;
            }
            default:
                try {
                    AdBrixTracker.sdk.b(activity);
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0:
                String str = String.format(Locale.getDefault(), "Activity onSaveInstanceState(%d)", Integer.valueOf(LifecycleTracker.activityCount.get()));
                LifecycleTracker.log(str);
                for (LifecycleListener listener : LifecycleTracker.listeners) {
                    listener.getClass();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0:
                LifecycleTracker.markStarted();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0:
                LifecycleTracker.markStopped();
                return;
            default:
                return;
        }
    }
}
