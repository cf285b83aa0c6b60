/*
 * Callback interface for events logged by a client; any argument may be null.
 */
package app.analytics

import android.os.Bundle

/** Receives events logged by a client (origin, name, params). */
interface EventLogListener {
    fun logEvent(origin: String?, name: String?, params: Bundle?)
}
