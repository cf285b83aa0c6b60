/*
 * Finds ActivityThread's non-public performStopActivity by reflection once, when the object is
 * first used. It exposes the two known signatures. Any failure, whether the class or the method is
 * missing, leaves that field null, so callers must check each field before invoking.
 */
package app.lifecycle

import java.lang.reflect.Method

/**
 * ActivityThread's performStopActivity, looked up once: the variant with a reason argument
 * (token, saveState, reason) and the older one (token, saveState); null where absent.
 */
object ActivityRecreator {
    /**
     * Must be declared above the Method fields: properties initialize in declaration order, and
     * find reads this one.
     */
    private val activityThread: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (e: Throwable) {
        null
    }

    /**
     * boolean's primitive class is required because getDeclaredMethod matches exact parameter
     * types, and the boxed Boolean would not match.
     */
    @JvmField
    val performStopActivity3: Method? = find(android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    @JvmField
    val performStopActivity2: Method? = find(android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    private fun find(vararg types: Class<*>): Method? = try {
        // Setting isAccessible lets invoke reach the non-public method.
        activityThread?.getDeclaredMethod("performStopActivity", *types)?.apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}
