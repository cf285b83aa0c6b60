/*
 * Bounded blocking queue of serialized event objects stored in a QueueFile and guarded by one
 * ReentrantLock with notFull and notEmpty conditions. put waits on notFull until the serialized
 * record fits, then hands off to offer, which appends it and signals notEmpty. peek waits on
 * notEmpty and deserializes the head without removing it, while clear drops the head and signals
 * notFull. The constructor opens the file, so later calls can rely on an opened file. Iteration
 * yields deserialized events, and the plain iterator takes the lock around each step.
 */
package app.queue;

import app.analytics.Settings2;
import app.core.InternalLogger;

import android.util.Log;

import com.cynovio.android.push.analytics.AnalyticsEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ObjectQueue implements Iterable {
    public final QueueFile file;
    public final ReentrantLock lock;
    public final Settings2 settings;
    public final Condition notFull;
    public final Condition notEmpty;

    public ObjectQueue(QueueFile file, Settings2 settings) {
        this.file = file;
        this.settings = settings;
        file.open();
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
        // Both conditions belong to this one lock, so awaiting or signalling either one needs the
        // lock held.
        this.notFull = reentrantLock.newCondition();
        this.notEmpty = reentrantLock.newCondition();
    }

    public final Iterator fileIterator() {
        QueueFile queueFile = this.file;
        // Type 1 deserializes each payload that the file iterator reads, and it takes no lock of
        // its own.
        return new QueueIterator(this, new FileIterator(queueFile), 1);
    }

    /**
     * The caller must hold the lock, because Condition.signal throws IllegalMonitorStateException
     * otherwise; put calls this with the lock held.
     */
    public final void offer(Object object) {
        try {
            QueueFile queueFile = this.file;
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) object;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new ObjectOutputStream(byteArrayOutputStream).writeObject(analyticsEvent);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            if (!queueFile.opened) {
                throw new IllegalStateException("File not opened.");
            }
            try {
                // A failed add, including a record larger than the data area, is logged and the
                // event is dropped; the signal below still runs.
                queueFile.add(byteArray);
            } catch (IOException e) {
                InternalLogger.error("nnckc", "Failed to offer", e);
            }
        } catch (IOException e2) {
            InternalLogger.error("nnckb", "Failed to enqueue", e2);
        }
        this.notEmpty.signal();
    }

    public final void put(Object object) throws InterruptedException {
        QueueFile queueFile = this.file;
        ReentrantLock reentrantLock = this.lock;
        // The lock is taken interruptibly, so interrupting the thread cancels a producer that is
        // waiting for space.
        reentrantLock.lockInterruptibly();
        try {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) object;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new ObjectOutputStream(byteArrayOutputStream).writeObject(analyticsEvent);
            // The extra 4 bytes cover the length prefix that add writes before each payload, so
            // this is the space the record will take.
            int length = byteArrayOutputStream.toByteArray().length + 4;
            while (true) {
                // The lock is already held, so this only raises the hold count to two and back to
                // one; await below releases every hold while it waits.
                reentrantLock.lock();
                int remainingBytes;
                try {
                    remainingBytes = queueFile.remainingBytes();
                } finally {
                    reentrantLock.unlock();
                }
                // A record that can never fit goes to offer at once, where add refuses it.
                if (remainingBytes >= length || length > 20464) {
                    offer(object);
                    return;
                }
                // Wakes on notFull from clear or a locked iterator removal, then rechecks.
                // Example: with 100 bytes free, a 96-byte event (record 100) goes ahead, while a
                // 97-byte one keeps waiting.
                this.notFull.await();
            }
        } catch (IOException e) {
            // Only serialization failures reach here, because add failures are logged inside
            // offer.
            Log.e("nncka", "Failed to put", e);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Drops only the oldest record, not the whole file. On an empty file removeFirst does nothing,
     * yet notFull is still signalled.
     */
    public final void clear() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.file.removeFirst();
            this.notFull.signal();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final AnalyticsEvent peek() throws InterruptedException {
        QueueFile queueFile = this.file;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lockInterruptibly();
        try {
            while (true) {
                int elementCount;
                // The count is read under the QueueFile monitor, the same one its synchronized
                // methods hold, so a concurrent add or removeFirst is seen whole.
                synchronized (queueFile) {
                    elementCount = queueFile.elementCount;
                }
                if (elementCount != 0) {
                    break;
                }
                // The loop rechecks the count after each wakeup, so spurious wakeups do no harm.
                this.notEmpty.await();
            }
            try {
                byte[] readFirst;
                try {
                    // readFirst can throw IOException unchecked; this keeps the handler below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    readFirst = queueFile.readFirst();
                } catch (IOException e) {
                    InternalLogger.error("nnckc", "Failed to peek", e);
                    readFirst = null;
                } catch (IndexOutOfBoundsException e2) {
                    InternalLogger.error("nnckc", "Failed to peek", e2);
                    readFirst = null;
                }
                // On a read or deserialization failure the method returns null rather than
                // throwing, and the record stays in the file either way.
                if (readFirst != null && readFirst.length > 0) {
                    return (AnalyticsEvent) new ObjectInputStream(new ByteArrayInputStream(readFirst)).readObject();
                }
                return null;
            } catch (IOException e3) {
                InternalLogger.error("nnckb", "Failed to peek from queue file", e3);
                return null;
            } catch (ClassNotFoundException e4) {
                InternalLogger.error("nnckb", "Failed to convert object", e4);
                return null;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final Iterator iterator() {
        // Wraps the deserializing iterator in type 0, which holds this queue's lock around each
        // next and remove and signals notFull after a removal.
        return new QueueIterator(this, (QueueIterator) fileIterator(), 0);
    }
}
