// Stand-in for the measurement SDK's internal app-wide context: one per process, holding the
// event logger.
package app.analytics

import android.content.Context

class AppContext private constructor(@JvmField val context: Context) {
    @JvmField val logger = EventLogger()

    companion object {
        @Volatile private var instance: AppContext? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, options: Any?, extra: Any?): AppContext =
            instance ?: AppContext(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun ensureInitialized(logger: EventLogger?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }
    }
}
