/*
 * Records the latest connection failure of one API.
 */
package app.apiclient

import com.google.android.gms.common.ConnectionResult

/** One API's connection; a failed connection keeps its last result. */
class ApiConnection {
    @JvmField var lastFailure: ConnectionResult? = null

    fun onConnectionFailed(result: ConnectionResult, error: Exception?) {
        // Each failure overwrites the one before; error is not stored.
        lastFailure = result
    }
}
