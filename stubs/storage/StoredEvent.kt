// Stands in for datatransport's PersistedEvent: row id, target and the event record (metadata added through a builder).
package storage

import transport.TransportTarget

class StoredEvent(@JvmField val id: Long, @JvmField val target: TransportTarget, @JvmField val record: Record) {
    class Record(val metadata: Map<String, String>) {
        fun toBuilder() = Builder(LinkedHashMap(metadata))
    }

    class Builder(private val metadata: MutableMap<String, String>) {
        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }
        fun build() = Record(metadata)
    }
}
