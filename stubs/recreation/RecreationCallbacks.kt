// Stands in for core's ActivityRecreator lifecycle callbacks: notes when the recreated activity starts or is destroyed.
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreationCallbacks(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField var started = false
    @JvmField var destroyed = false
    /** The token of the activity being recreated (set by dispatch2 DispatchRunnable kind 11). */
    @JvmField var currentActivity: Any? = null

    override fun onActivityStarted(activity: Activity) { if (activity === this.activity) started = true }
    override fun onActivityDestroyed(activity: Activity) { if (activity === this.activity) { destroyed = true; this.activity = null } }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    /**
     * Does nothing, unlike ActivityRecreator's callbacks, which on pause after the activity's
     * destruction queue the old activity's stop.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
