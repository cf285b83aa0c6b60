// Stands in for play-services-tasks' OnCompleteListener as the app's merged code implements it.
package tasks

import com.google.android.gms.tasks.Task

fun interface CompletionListener {
    fun onComplete(task: Task<*>?)
}
