/*
 * Keeps API connections by key in a concurrent map that allows no null keys or values.
 */
package app.apiclient

import java.util.concurrent.ConcurrentHashMap

/** The connections of the API clients, by key. */
class ApiManager {
    @JvmField val connections: MutableMap<ApiKey, ApiConnection> = ConcurrentHashMap()
}
