/*
 * Posts a token result to a callback.
 */
package app.dispatch

import app.push.PushRegistration
import app.push.TokenCallback
import app.base.PushResult

/** Hands a push result and registration to a listener on the main thread. */
object ResultDispatcher {
    @JvmStatic
    fun deliver(listener: Any?, result: PushResult?, token: PushRegistration?) {
        // A null listener returns quietly; a non-null listener that is not a TokenCallback throws
        // ClassCastException.
        val callback = listener as TokenCallback? ?: return
        app.threads.MainThread.post(Runnable { callback.onResult(result, token) })
    }
}
