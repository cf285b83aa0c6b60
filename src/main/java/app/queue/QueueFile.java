package app.queue;

import app.core.InternalLogger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;

/**
 * Fixed 20480-byte ring file. The 16-byte header holds four big-endian ints: length 20480, element
 * count, head position and tail position. Records follow from offset 16 as a 4-byte length prefix
 * plus payload, wrapping back to 16.
 */
public final class QueueFile implements Closeable, Iterable {
    public Element first;
    public final File file;
    public RandomAccessFile raf;
    /**
     * Also a 4-byte scratch buffer for add, readElement and removeFirst. writeHeader refills all
     * 16 bytes before each write.
     */
    public final byte[] header = new byte[16];
    public int elementCount;
    public Element last;
    public int modCount = 0;
    public boolean opened = false;

    public QueueFile(File file) {
        this.file = file;
        this.last = Element.EMPTY;
        this.first = this.last;
    }

    /**
     * Big-endian, e.g. bytes 00 00 50 00 give 20480.
     */
    public static int readInt(int i, byte[] bArr) {
        return ((bArr[i] & 255) << 24) + ((bArr[i + 1] & 255) << 16) + ((bArr[i + 2] & 255) << 8) + (bArr[i + 3] & 255);
    }

    public static void writeInt(byte[] bArr, int i, int i2) {
        bArr[i] = (byte) (i2 >> 24);
        bArr[i + 1] = (byte) (i2 >> 16);
        bArr[i + 2] = (byte) (i2 >> 8);
        bArr[i + 3] = (byte) i2;
    }

    @Override
    public final void close() throws IOException {
        RandomAccessFile randomAccessFile = this.raf;
        if (randomAccessFile != null) {
            randomAccessFile.close();
        }
        this.opened = false;
    }

    public final synchronized void writeHeader(int i, int i2, int i3) {
        try {
            byte[] bArr = this.header;
            writeInt(bArr, 0, 20480);
            writeInt(bArr, 4, i);
            writeInt(bArr, 8, i2);
            writeInt(bArr, 12, i3);
            this.raf.seek(0L);
            this.raf.write(bArr, 0, 16);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Splits a read that crosses the end. For example, 6 bytes at 20478 reads 2 there and 4 from
     * 16.
     */
    public final void readRing(byte[] bArr, int i, int i2) {
        try {
            int wrapPosition = wrapPosition(i);
            int i3 = wrapPosition + i2;
            RandomAccessFile randomAccessFile = this.raf;
            if (i3 <= 20480) {
                randomAccessFile.seek(wrapPosition);
                randomAccessFile.readFully(bArr, 0, i2);
                return;
            }
            int i4 = 20480 - wrapPosition;
            randomAccessFile.seek(wrapPosition);
            randomAccessFile.readFully(bArr, 0, i4);
            randomAccessFile.seek(16L);
            randomAccessFile.readFully(bArr, i4, i2 - i4);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized byte[] readFirst() {
        if (!this.opened) {
            throw new IllegalStateException("File not opened.");
        }
        if (isEmpty()) {
            throw new IndexOutOfBoundsException();
        }
        if (this.elementCount <= 0) {
            throw new IndexOutOfBoundsException();
        }
        Element element3 = Element.EMPTY;
        int i2 = this.first.position;
        int i3 = 0;
        // Runs once, reading only the head record.
        while (i3 <= 0) {
            element3 = readElement(i2);
            i2 = wrapPosition(element3.position + 4 + element3.length);
            i3++;
        }
        byte[] bArr = new byte[element3.length];
        readRing(bArr, element3.position + 4, bArr.length);
        return bArr;
    }

    /**
     * Record bytes stay in the file. The count and both ends reset, and modCount is bumped to
     * invalidate open iterators.
     */
    public final void clear() {
        if (this.raf == null) {
            throw new IllegalStateException("File not opened.");
        }
        writeHeader(0, 0, 0);
        this.elementCount = 0;
        Element element = Element.EMPTY;
        this.last = element;
        this.first = element;
        this.modCount++;
    }

    @Override
    public final Iterator iterator() {
        return new FileIterator(this);
    }

    public final void add(byte[] bArr) throws IOException {
        int wrapPosition;
        synchronized (this) {
            if (bArr == null) {
                throw new NullPointerException("Data cannot be null.");
            }
            int length = bArr.length;
            if (length > 0) {
                boolean isEmpty = isEmpty();
                // An empty file always restarts at offset 16.
                if (isEmpty) {
                    wrapPosition = 16;
                } else {
                    Element element = this.last;
                    wrapPosition = wrapPosition(element.position + 4 + element.length);
                }
                int remainingBytes = remainingBytes();
                int length2 = bArr.length + 4;
                // A record larger than the whole data area can never fit, so nothing is dropped.
                if (length2 > 20464) {
                    throw new IOException("Data too large.");
                }
                // Oldest records are dropped until the record and its 4-byte prefix fit.
                if (length2 > remainingBytes) {
                    do {
                        removeFirst();
                        remainingBytes = remainingBytes();
                    } while (length2 > remainingBytes);
                }
                Element element2 = new Element(wrapPosition, length);
                writeInt(this.header, 0, length);
                synchronized (this) {
                    byte[] bArr2 = this.header;
                    int i = 20480 - wrapPosition;
                    // The prefix itself may straddle the end. At 20478, two bytes go there and two
                    // at 16.
                    if (4 <= i) {
                        this.raf.seek(wrapPosition);
                        this.raf.write(bArr2, 0, 4);
                    } else {
                        this.raf.seek(wrapPosition);
                        this.raf.write(bArr2, 0, i);
                        this.raf.seek(16L);
                        this.raf.write(bArr2, i, 4 - i);
                    }
                    int i2 = wrapPosition + 4;
                    int wrapPosition2 = wrapPosition(i2);
                    int i3 = 0;
                    while (i3 < length) {
                        // Writes up to the end of the file, then wraps to 16 for the rest.
                        int min = Math.min(length - i3, 20480 - wrapPosition2);
                        int i4 = i3 + min;
                        RandomAccessFile randomAccessFile = this.raf;
                        randomAccessFile.seek(wrapPosition2);
                        randomAccessFile.write(bArr, i3, min);
                        wrapPosition2 = wrapPosition(wrapPosition2 + min);
                        i3 = i4;
                    }
                }
                if (this.elementCount == 0) {
                    this.first = element2;
                }
                this.last = element2;
                this.modCount++;
                int i5 = this.elementCount + 1;
                this.elementCount = i5;
                // Written last, so on disk the new tail is recorded only after its bytes are in
                // place.
                writeHeader(i5, this.first.position, wrapPosition);
                return;
            }
            throw new IllegalArgumentException("Data length is zero.");
        }
    }

    public final void writeRing(byte[] bArr, int i, int i2) throws IOException {
        int wrapPosition = wrapPosition(i);
        int i3 = wrapPosition + i2;
        RandomAccessFile randomAccessFile = this.raf;
        if (i3 <= 20480) {
            randomAccessFile.seek(wrapPosition);
            randomAccessFile.write(bArr, 0, i2);
            return;
        }
        int i4 = 20480 - wrapPosition;
        randomAccessFile.seek(wrapPosition);
        randomAccessFile.write(bArr, 0, i4);
        randomAccessFile.seek(16L);
        randomAccessFile.write(bArr, i4, i2 - i4);
    }

    /**
     * Positions of 0 or less yield EMPTY, which is how a zero head or tail in the header reads
     * back.
     */
    public final synchronized Element readElement(int i) {
        if (i > 0) {
            readRing(this.header, i, 4);
            return new Element(i, readInt(0, this.header));
        } else {
            return Element.EMPTY;
        }
    }

    public final int wrapPosition(int i) {
        // Maps offsets past the end back into the data area, skipping the header. For example,
        // 20482 becomes 18.
        return i >= 20480 ? (i + 16) - 20480 : i;
    }

    public final boolean isEmpty() {
        boolean z;
        synchronized (this) {
            z = this.elementCount == 0;
        }
        return z;
    }

    public final void open() {
        try {
            if (this.opened) {
                return;
            }
            File file = this.file;
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            // "rwd" writes file content through to storage on every update.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            this.raf = randomAccessFile;
            long length = randomAccessFile.length();
            // A new file is sized to full length and given an empty header.
            if (length == 0) {
                this.raf.setLength(20480L);
                writeHeader(0, 0, 0);
            }
            this.raf.seek(0L);
            RandomAccessFile randomAccessFile2 = this.raf;
            byte[] bArr = this.header;
            randomAccessFile2.readFully(bArr);
            // A stored length other than 20480 resets the state and resizes the file.
            if (20480 != readInt(0, bArr)) {
                InternalLogger.debug("nnckc", "File length is changed. previously stored data is cleared.");
                clear();
                this.raf.setLength(20480L);
            }
            this.elementCount = readInt(4, bArr);
            this.first = readElement(readInt(8, bArr));
            this.last = readElement(readInt(12, bArr));
            this.opened = true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns and removes the head payload, or returns null when empty or unreadable. Removal
     * happens only after a successful read.
     */
    public final synchronized byte[] pollBytes() {
        byte[] bArr = null;
        if (!this.opened) {
            throw new IllegalStateException("File not opened.");
        }
        try {
            // readFirst and removeFirst can throw IOException unchecked; these keep the handlers legal
            if (false) {
                throw (IOException) null;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                bArr = readFirst();
            } catch (IOException e) {
                InternalLogger.error("nnckc", "Failed to peek", e);
            } catch (IndexOutOfBoundsException e2) {
                InternalLogger.error("nnckc", "Failed to peek", e2);
            }
            if (bArr != null) {
                removeFirst();
            }
        } catch (IOException e3) {
            InternalLogger.error("nnckc", "Failed to poll", e3);
        }
        return bArr;
    }

    /**
     * Free bytes for new records; empty gives 20464. Unwrapped example: head 16 and tail 116
     * holding 50 bytes use 170 including the header, leaving 20310. When wrapped, the result is
     * the gap between the tail's end and the head.
     */
    public final int remainingBytes() {
        int i;
        synchronized (this) {
            if (this.elementCount == 0) {
                i = 16;
            } else {
                Element element = this.last;
                int i2 = element.position;
                int i3 = this.first.position;
                if (i2 >= i3) {
                    i = ((i2 - i3) + 4 + element.length) + 16;
                } else {
                    i = element.length + i2 + 4 + 20480 + (-i3);
                }
            }
        }
        return 20480 - i;
    }

    /**
     * No-op when empty, and the last record goes through clear. Otherwise the head advances past
     * its prefix and payload, and the new head's length is read from its own prefix.
     */
    public final synchronized void removeFirst() {
        if (isEmpty()) {
            return;
        }
        int i = this.elementCount - 1;
        this.elementCount = i;
        if (i == 0) {
            clear();
            return;
        }
        Element element = this.first;
        int wrapPosition = wrapPosition(element.position + 4 + element.length);
        writeHeader(this.elementCount, wrapPosition, this.last.position);
        this.modCount++;
        readRing(this.header, wrapPosition, 4);
        this.first = new Element(wrapPosition, readInt(0, this.header));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
