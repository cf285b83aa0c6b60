// Stand-in for the measurement SDK's internal event logger: logEventInternal records the event.
package app.analytics

import android.os.Bundle

open class EventLogger {
    @JvmField val events = ArrayList<Bundle>()

    fun logEventInternal(origin: String, name: String, params: Bundle?, fromClient: Boolean, checkRules: Boolean, time: Long) {
        events.add(Bundle(params ?: Bundle()).apply { putString("origin", origin); putString("name", name); putLong("time", time) })
    }
}
