package listenable;

/** A listener attached to a ListenableFuture, run when the future completes. */
public interface FutureListener extends Runnable {
}
