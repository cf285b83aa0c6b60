package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered while an activity is recreated; currentActivity holds the token the recreation runs
 * for (set by dispatch2 DispatchRunnable kind 11, unregistered by kind 12).
 */
class RecreationCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
