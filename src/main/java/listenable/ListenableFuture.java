package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} to which a listener can be attached.
 */
public interface ListenableFuture extends Future {

    /**
     * Registers a listener together with the executor it is run on.
     *
     * @param listener the listener to register.
     * @param executor the executor to run the listener in.
     */
    void addListener(Runnable listener, Executor executor);
}
