/*
 * Tracks a request by its id; error stays null until fail stores the exception, and a second call
 * replaces it.
 */
package app.ipc

/** A request waiting for its reply; failing it records the exception. */
class PendingRequest(@JvmField val requestId: Int) {
    @JvmField var error: Exception? = null

    fun fail(error: Exception) {
        this.error = error
    }
}
