// Stand-in for the measurement SDK's internal session manager parts: its preferences, events,
// logger and runtime, as the session branches of app.notification.TaggedDelegate read them.
package app.analytics

import android.os.Bundle

open class SessionComponent(@JvmField val host: Any) {
    private val prefs = SessionPrefs()
    private val events = SessionEvents()
    private val log = AnalyticsLog()

    fun checkOnWorkerThread() {}

    fun checkInitialized() {}

    fun prefs(): SessionPrefs = prefs

    fun events(): SessionEvents = events

    fun log(): AnalyticsLog = log
}

class SessionPrefs {
    /** Idle time after which a new session starts. */
    @JvmField var sessionTimeoutMillis: Long = 30 * 60 * 1000L
    @JvmField val startNewSession = Pref(false)
    @JvmField val lastActiveTime = Pref(0L)
    @JvmField val sessionId = Pref(0L)
    @JvmField val referrer = Pref<String?>(null)

    fun hasSessionTimedOut(now: Long): Boolean = now - lastActiveTime.get() > sessionTimeoutMillis
}

class Pref<T>(private var value: T) {
    fun get(): T = value

    fun set(value: T) {
        this.value = value
    }
}

/** Session events and user properties, kept in order of arrival. */
class SessionEvents {
    @JvmField val logged = ArrayList<Bundle>()

    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {
        logged.add(Bundle().apply { putString("property", name); putString("origin", origin); putLong("time", time); putString("value", value.toString()) })
    }

    fun logEvent(time: Long, params: Bundle, origin: String, name: String) {
        logged.add(Bundle(params).apply { putString("event", name); putString("origin", origin); putLong("time", time) })
    }
}

/** The measurement runtime: its config, session tracker and whether it is active. */
open class MeasurementRuntime {
    @JvmField val config = MeasurementConfig()
    private val tracker = SessionTracker()
    @JvmField var active: Boolean = true

    fun sessionTracker(): SessionTracker = tracker

    fun isActive(): Boolean = active
}

class MeasurementConfig {
    private val enabled = HashSet<String>()

    fun isEnabled(appId: String?, flag: String): Boolean = flag in enabled
}

class SessionTracker {
    @JvmField var refreshed: Int = 0

    fun refresh() {
        refreshed++
    }
}

object MeasurementFlags {
    const val sessionFlag: String = "session_stitching"
}
