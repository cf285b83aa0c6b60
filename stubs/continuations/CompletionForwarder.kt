// Stands in for the play-services continuation that forwards a finished Task to a TaskCompletionSource.
package continuations

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class CompletionForwarder<T>(val source: TaskCompletionSource<Any?>, val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
    }
}
