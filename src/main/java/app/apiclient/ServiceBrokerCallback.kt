/*
 * Holds one API client's connection state, which callers set directly; onFailure is the only
 * change the class makes itself.
 */
package app.apiclient

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope

/**
 * Callback of one API client's connection through the service broker; keeps the account accessor
 * and scopes to send once connected.
 */
class ServiceBrokerCallback(@JvmField val manager: Any, @JvmField val apiKey: Any, @JvmField val client: Any) {
    @JvmField var connected: Boolean = false
    @JvmField var accountAccessor: Any? = null
    @JvmField var scopes: Set<Scope?>? = null
    @JvmField var failure: ConnectionResult? = null

    /**
     * A later failure replaces an earlier one.
     */
    fun onFailure(result: ConnectionResult) {
        failure = result
    }
}
