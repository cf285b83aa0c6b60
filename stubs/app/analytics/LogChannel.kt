// Stand-in for the measurement SDK's internal log channel (one level of its logger): messages go
// to android.util.Log at the channel's priority.
package app.analytics

import android.util.Log

class LogChannel(@JvmField val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun logValue(value: Any?, message: String) = log("$message: $value")

    fun logWithArg(arg: Any?, message: String) = log("$message: $arg")

    fun logWithTwoArgs(first: Any?, second: Any?, message: String) = log("$message: $first, $second")

    fun logWithThreeArgs(first: Any?, second: Any?, third: Any?, message: String) = log("$message: $first, $second, $third")
}

/** The measurement logger's channels. */
class AnalyticsLog {
    @JvmField val verbose = LogChannel(Log.VERBOSE)
    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val info = LogChannel(Log.INFO)
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val serviceWarning = LogChannel(Log.WARN)
    @JvmField val monitoredWarning = LogChannel(Log.WARN)
    @JvmField val error = LogChannel(Log.ERROR)
    @JvmField val serviceError = LogChannel(Log.ERROR)
    @JvmField val monitoredError = LogChannel(Log.ERROR)
}

interface LoggerProvider {
    fun getLogger(): AnalyticsLog
}

/** A measurement component that hands out the logger. */
open class MeasurementComponent : LoggerProvider {
    private val logger = AnalyticsLog()

    override fun getLogger(): AnalyticsLog = logger
}
