package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a play-services Task; complete and fail are setResult and setException.
 */
public class CompletionSource extends TaskCompletionSource<Object> {
    public final void complete(Object result) {
        setResult(result);
    }

    public final void fail(Exception e) {
        setException(e);
    }
}
