/*
 * Runs posted tasks one at a time, in order, on a single long-lived background thread.
 */
package app.concurrent

import java.util.concurrent.Executors

/** Runs posted work on one background thread, in order. */
object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun post(runnable: Runnable) {
        executor.execute(runnable)
    }
}
