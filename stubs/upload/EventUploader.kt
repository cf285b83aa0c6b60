// Stands in for datatransport's Uploader: the event store and the store that counts dropped events.
package upload

class EventUploader(@JvmField val eventStore: Any?, @JvmField val metricsCounter: Any?)
