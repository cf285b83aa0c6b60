// Stands in for the play-services array map of pending requests.
package maps

class CompactMap : HashMap<String, Any?>()
