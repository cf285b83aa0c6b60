// Stands in for core's ActivityRecreator: the framework members it reaches by reflection (null where missing).
package recreation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object RecreateSupport {
    private val activityThread: Class<*>? = try { Class.forName("android.app.ActivityThread") } catch (e: Throwable) { null }

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    @JvmField val activityThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    @JvmField val performStopMethod: Method? = find("performStopActivity")
    /**
     * Always null, unlike ActivityRecreator, which looks up the two-parameter performStopActivity
     * as this fallback.
     */
    @JvmField val performStopFallbackMethod: Method? = null
    @JvmField val relaunchMethod: Method? = find("requestRelaunchActivity")

    private fun find(name: String): Method? =
        activityThread?.declaredMethods?.firstOrNull { it.name == name }?.apply { isAccessible = true }
}
