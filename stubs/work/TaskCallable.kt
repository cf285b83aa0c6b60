// Stands in for the play-services callable whose call() starts and returns a Task.
package work

fun interface TaskCallable {
    fun call(): Any?
}
