/*
 * Callback for the result of an upload; error and body may be null.
 */
package app.analytics

import java.io.IOException

/** Receives the response of a network upload. */
interface NetworkResponseCallback {
    fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
