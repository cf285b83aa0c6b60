// Stands in for Firebase components' Event: a payload of a type.
package events

class Event(val type: Class<*>, val payload: Any?)
