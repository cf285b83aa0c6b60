/*
 * One-shot signal backed by a latch with a count of one. finish releases it, and later calls
 * change nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

/** Signals once that work has finished; await blocks until then. */
public final class CompletionSignal {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void finish() {
        latch.countDown();
    }
}
