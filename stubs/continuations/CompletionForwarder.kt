// Stands in for the play-services continuation that forwards a finished Task to a CompletionSource.
package continuations

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tasks.CompletionSource

class CompletionForwarder<T>(val source: CompletionSource, val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
    }
}
