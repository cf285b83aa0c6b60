/*
 * Tracks a messenger connection's state and its pending requests by id. fail and unbindIfIdle
 * share the object's lock, so they never interleave.
 */
package app.ipc

import android.util.SparseArray

/**
 * A connection to a messenger service: state 2 is connected; pendingRequests maps request ids to
 * PendingRequest; client holds the executor its tasks run on.
 */
class MessengerConnection(@JvmField val client: MessengerClient) {
    @JvmField var state: Int = 0
    @JvmField var messenger: Any? = null
    @JvmField val pendingRequests = SparseArray<PendingRequest>()

    /** Fails every pending request and marks the connection closed (state 4). */
    @Synchronized
    fun fail(code: Int, message: String?) {
        // Every request is failed with the message, and then the map is cleared. For example, with
        // two pending ids both fail and the size becomes 0.
        state = 4
        for (index in 0 until pendingRequests.size()) {
            pendingRequests.valueAt(index).fail(com.google.android.gms.cloudmessaging.zzt(message, null))
        }
        pendingRequests.clear()
    }

    /** With no request left pending, the connection is closed. */
    @Synchronized
    fun unbindIfIdle() {
        // Only a connected connection with an empty map moves to state 3; a connection in state 4
        // stays in state 4.
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3
        }
    }
}

/** The client side that owns the executor its connections use. */
class MessengerClient(@JvmField val executor: Any)
