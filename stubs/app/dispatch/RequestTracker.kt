// Stands in for the play-services request deduplicator: the pending requests by key.
package app.dispatch

import maps.CompactMap

class RequestTracker {
    @JvmField val pending = CompactMap()
}
