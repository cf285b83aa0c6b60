/*
 * Abstract unit of work for a connected client; subclasses implement execute. The constructor
 * keeps none of its arguments, so a subclass sees only what execute is handed.
 */
package calls;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call to a remote service, run on a connected client; it settles the completion source.
 */
public abstract class RemoteCall {
    /** features, autoResolve and methodKey describe the call to the service broker, which is not used here. */
    public RemoteCall(Feature[] features, boolean autoResolve, int methodKey) {
    }

    public abstract void execute(c_2 client, TaskCompletionSource<Object> completion);
}
