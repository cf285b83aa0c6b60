// Stands in for play-services-tasks' Continuation as the app's merged code implements it.
package tasks

import com.google.android.gms.tasks.Task

fun interface TaskContinuation {
    fun then(task: Task<*>?): Any?
}
