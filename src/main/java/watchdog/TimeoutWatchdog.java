/*
 * A thread that starts itself on construction and waits up to timeoutMillis on a latch with a
 * count of one. When the wait expires or is interrupted, it calls onTimeout on the listener and
 * then sets timedOut. The listener is held weakly, so if it has been collected no callback fires
 * and timedOut stays false.
 */
package watchdog;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Internal class to handle timeouts
 */
public final class TimeoutWatchdog extends Thread {

    public final WeakReference<TimeoutListener> target;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut = false;

    public TimeoutWatchdog(TimeoutListener target, long timeoutMillis) {
        this.target = new WeakReference<>(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting the thread in the constructor means the countdown begins as soon as the object
        // exists.
        this.start();
    }

    @Override
    public final void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutListener targetListener = target.get();
                if (targetListener != null) {
                    targetListener.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException ignore) {
            // An interruption is treated as though a timeout occurred
            TimeoutListener targetListener = target.get();
            if (targetListener != null) {
                targetListener.onTimeout();
                timedOut = true;
            }
        }
    }
}
