// Stands in for Firebase components' EventHandler.
package events

fun interface EventHandler {
    fun handle(event: Event?)
}
