/*
 * Queues runnables on a handler bound to the main looper. post returns at once, even when it is
 * called from the main thread.
 */
package app.threads

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
