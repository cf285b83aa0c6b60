/*
 * Bundles a client's callback, the scopes it needs and its sign-in client, which starts out
 * connected.
 */
package app.apiclient

import com.google.android.gms.common.api.Scope

/** Coordinates sign-in for one API client: its callback, the scopes it needs and its sign-in client. */
class SignInCoordinator(
    @JvmField val callback: ServiceBrokerCallback,
    @JvmField val requiredScopes: Set<Scope?>?,
    @JvmField val signInClient: SignInClient,
)

/** The sign-in service client. */
class SignInClient {
    @JvmField var connected: Boolean = true

    fun disconnect() {
        // Repeated calls have no further effect.
        connected = false
    }
}
