// Stands in for datatransport's metadata row of an event: name and value.
package storage

data class MetadataEntry(val name: String, val value: String)
