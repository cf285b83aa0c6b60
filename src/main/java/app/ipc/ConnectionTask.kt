/*
 * When run, closes its connection if it is connected and idle, whatever its kind.
 */
package app.ipc

/** Work queued on a connection once it is connected (kind 0: send what is pending). */
class ConnectionTask(@JvmField val connection: MessengerConnection, @JvmField val kind: Int) : Runnable {
    override fun run() {
        connection.unbindIfIdle()
    }
}
