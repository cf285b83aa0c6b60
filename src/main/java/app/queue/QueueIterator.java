/*
 * Adapts queue iteration in two modes, chosen by type. Type 1, and any value other than 0, sits on
 * a FileIterator and turns each payload back into an event with Java deserialization, rethrowing
 * I/O or class errors unchecked. Type 0 wraps another QueueIterator and holds the ObjectQueue lock
 * around each next and remove. After a removal it signals notFull so that a blocked put can
 * recheck for space. hasNext in type 0 takes no lock.
 */
package app.queue;

import com.cynovio.android.push.analytics.AnalyticsEvent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class QueueIterator implements Iterator {
    public final int type;
    public final ObjectQueue queue;
    public final Iterator delegate;

    public QueueIterator(ObjectQueue queue, Iterator delegate, int type) {
        this.type = type;
        this.queue = queue;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                return ((QueueIterator) this.delegate).hasNext();
            case 1:
            default:
                return ((FileIterator) this.delegate).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                ObjectQueue objectQueue = this.queue;
                ReentrantLock reentrantLock = objectQueue.lock;
                // Holding the lock keeps the file read from interleaving with put, clear or peek,
                // which all hold the same lock.
                reentrantLock.lock();
                try {
                    return ((QueueIterator) this.delegate).next();
                } finally {
                    reentrantLock.unlock();
                }
            case 1:
            default:
                byte[] bytes = (byte[]) ((FileIterator) this.delegate).next();
                try {
                    // Each payload was written by offer as one serialized object, so reading one
                    // object rebuilds the event.
                    return (AnalyticsEvent) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
                } catch (IOException | ClassNotFoundException e) {
                    // Checked deserialization errors reach the caller unchecked, because next
                    // declares none.
                    throw sneakyThrow(e);
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0:
                ObjectQueue objectQueue = this.queue;
                ReentrantLock reentrantLock = objectQueue.lock;
                reentrantLock.lock();
                try {
                    ((QueueIterator) this.delegate).remove();
                    // The signal runs while the lock is still held, as Condition requires, and
                    // wakes one put that is waiting for space.
                    objectQueue.notFull.signal();
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            case 1:
            default:
                ((FileIterator) this.delegate).remove();
                // FileIterator allows removal only of the head, right after the first next; this
                // path takes no lock and sends no signal.
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
