package executor;

import java.util.concurrent.Executor;

/** The executor a ListenableFuture's listener is run on. */
public interface ListenerExecutor extends Executor {
}
