/*
 * Logs at error priority through Log.e; a null throwable logs only the message.
 */
package app.pushcore

import android.util.Log

/** Push SDK log. */
object PushLog {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
