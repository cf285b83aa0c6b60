/*
 * A single concurrent map shared across the process; null keys and values are rejected.
 */
package app.registry

import java.util.concurrent.ConcurrentHashMap

/** Recorded requests of the push SDK's log reporters. */
object RequestRegistry {
    @JvmField val entries = ConcurrentHashMap<String, Any>()
}
