/*
 * Walks the records of a QueueFile from the head and returns each payload as a new byte array. The
 * cursor starts at the file's first offset. Each next reads the 4-byte length at the cursor, then
 * the payload after it, wrapping both through the ring. A modCount snapshot taken at construction
 * makes any call fail once the file is changed by anything other than this iterator's own remove.
 */
package app.queue;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FileIterator implements Iterator {
    public final QueueFile file;
    public int index;
    public int nextPosition;
    public int expectedModCount;

    public FileIterator(QueueFile file) {
        this.file = file;
        this.index = 0;
        this.nextPosition = file.first.position;
        this.expectedModCount = file.modCount;
    }

    @Override
    public final boolean hasNext() {
        QueueFile queueFile = this.file;
        if (!queueFile.opened) {
            throw new IllegalStateException("File not opened.");
        }
        if (queueFile.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // index counts records already returned, so reaching elementCount ends the walk before the
        // cursor passes the last record.
        return this.index != queueFile.elementCount;
    }

    @Override
    public final Object next() {
        QueueFile queueFile = this.file;
        if (!queueFile.opened) {
            throw new IllegalStateException("File not opened.");
        }
        if (queueFile.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (queueFile.isEmpty()) {
            throw new NoSuchElementException();
        }
        if (this.index >= queueFile.elementCount) {
            throw new NoSuchElementException();
        }
        Element element = queueFile.readElement(this.nextPosition);
        byte[] data = new byte[element.length];
        // Example: a prefix at 20478 gives a payloadPosition of 20482, wrapped to 18; with length
        // 10 the cursor then moves to wrap(20492) = 28.
        int payloadPosition = element.position + 4;
        this.nextPosition = queueFile.wrapPosition(payloadPosition);
        queueFile.readRing(data, this.nextPosition, data.length);
        this.nextPosition = queueFile.wrapPosition(payloadPosition + data.length);
        this.index++;
        return data;
    }

    @Override
    public final void remove() {
        QueueFile queueFile = this.file;
        if (queueFile.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (queueFile.isEmpty()) {
            throw new NoSuchElementException();
        }
        // index 1 means the head was the only record returned so far. After removeFirst the cursor
        // already points at the new head, so index drops back to 0 and the snapshot is refreshed.
        if (this.index != 1) {
            throw new UnsupportedOperationException("Removal is only permitted from the head.");
        }
        queueFile.removeFirst();
        this.expectedModCount = queueFile.modCount;
        this.index--;
    }
}
