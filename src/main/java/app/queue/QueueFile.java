/*
 * Stores byte records in a fixed 20480-byte file used as a ring. A 16-byte header holds the size
 * marker, the record count, the first record offset and the last record offset, each as a
 * big-endian int; the 20464-byte data area follows from offset 16. Each record is a 4-byte length
 * followed by its payload, and a prefix or payload can wrap from the file end back to offset 16.
 * add appends after the last record and evicts the oldest records until the new one fits, while
 * readFirst and removeFirst work at the head. The header array doubles as scratch space for length
 * prefixes, and modCount rises on each change so iterators can detect it.
 */
package app.queue;

import app.core.InternalLogger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;

public final class QueueFile implements Closeable, Iterable {
    /**
     * Head record, or Element.EMPTY when the queue is empty; first, last and elementCount mirror
     * the header after each change.
     */
    public Element first;
    public final File file;
    public RandomAccessFile raf;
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
     * Decodes 4 bytes big-endian at start. The masks stop sign extension, so the bytes 0, 0, 80, 0
     * give 20480.
     */
    public static int readInt(int start, byte[] source) {
        return ((source[start] & 255) << 24) + ((source[start + 1] & 255) << 16) + ((source[start + 2] & 255) << 8) + (source[start + 3] & 255);
    }

    /**
     * Writes the high byte first, the inverse of readInt.
     */
    public static void writeInt(byte[] target, int start, int value) {
        target[start] = (byte) (value >> 24);
        target[start + 1] = (byte) (value >> 16);
        target[start + 2] = (byte) (value >> 8);
        target[start + 3] = (byte) value;
    }

    @Override
    public final void close() throws IOException {
        RandomAccessFile randomAccessFile = this.raf;
        if (randomAccessFile != null) {
            randomAccessFile.close();
        }
        this.opened = false;
    }

    public final synchronized void writeHeader(int size, int firstPosition, int lastPosition) {
        try {
            byte[] headerBuffer = this.header;
            // open compares this size marker with 20480 and resets the queue on a mismatch;
            // offsets of 0 mean no record.
            writeInt(headerBuffer, 0, 20480);
            writeInt(headerBuffer, 4, size);
            writeInt(headerBuffer, 8, firstPosition);
            writeInt(headerBuffer, 12, lastPosition);
            this.raf.seek(0L);
            this.raf.write(headerBuffer, 0, 16);
        } catch (IOException e) {
            // sneakyThrow lets the IOException escape without a throws clause, so callers see it
            // as unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Splits the read in two when it crosses the file end, and the second part resumes at offset
     * 16, just past the header. Example: 20 bytes at 20470 are read as 10 bytes there and 10 bytes
     * from offset 16.
     */
    public final void readRing(byte[] target, int filePosition, int byteCount) {
        try {
            int wrapPosition = wrapPosition(filePosition);
            int endPosition = wrapPosition + byteCount;
            RandomAccessFile randomAccessFile = this.raf;
            if (endPosition <= 20480) {
                randomAccessFile.seek(wrapPosition);
                randomAccessFile.readFully(target, 0, byteCount);
                return;
            }
            int beforeEnd = 20480 - wrapPosition;
            randomAccessFile.seek(wrapPosition);
            randomAccessFile.readFully(target, 0, beforeEnd);
            randomAccessFile.seek(16L);
            randomAccessFile.readFully(target, beforeEnd, byteCount - beforeEnd);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized byte[] readFirst() {
        if (!this.opened) {
            throw new IllegalStateException("File not opened.");
        }
        if (isEmpty()) {
            // Both empty checks throw IndexOutOfBoundsException, which peek and pollBytes log and
            // then treat as nothing to read.
            throw new IndexOutOfBoundsException();
        }
        if (this.elementCount <= 0) {
            throw new IndexOutOfBoundsException();
        }
        Element headElement = Element.EMPTY;
        int readPosition = this.first.position;
        int index = 0;
        // The body runs exactly once and reads the head's length prefix at first.position.
        while (index <= 0) {
            headElement = readElement(readPosition);
            readPosition = wrapPosition(headElement.position + 4 + headElement.length);
            index++;
        }
        byte[] recordBytes = new byte[headElement.length];
        // The payload sits after its 4-byte prefix; readRing wraps the start offset and any bytes
        // that run past the file end.
        readRing(recordBytes, headElement.position + 4, recordBytes.length);
        return recordBytes;
    }

    /**
     * Resets the stored header and the in-memory pointers but leaves the record bytes in place,
     * where they become unreachable; raf must already be set by open.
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

    /**
     * The whole append runs under the monitor. Null data throws NullPointerException, and a
     * zero-length payload falls through to the IllegalArgumentException at the end.
     */
    public final void add(byte[] payloadBytes) throws IOException {
        int wrapPosition;
        synchronized (this) {
            if (payloadBytes == null) {
                throw new NullPointerException("Data cannot be null.");
            }
            int length = payloadBytes.length;
            if (length > 0) {
                boolean isEmpty = isEmpty();
                if (isEmpty) {
                    // An empty queue always starts writing at offset 16, the beginning of the data
                    // area.
                    wrapPosition = 16;
                } else {
                    Element element = this.last;
                    // Otherwise writing continues right after the last record's payload, wrapped
                    // into the data area.
                    wrapPosition = wrapPosition(element.position + 4 + element.length);
                }
                int remainingBytes = remainingBytes();
                int recordLength = payloadBytes.length + 4;
                // A record larger than the whole data area can never fit, so nothing is dropped.
                if (recordLength > 20464) {
                    throw new IOException("Data too large.");
                }
                // Drops head records one at a time until the record fits. An empty queue reports
                // 20464 free bytes, which any accepted record fits, so the loop ends. Example:
                // with 50 bytes free, a 60-byte payload (record 64) evicts heads until at least 64
                // bytes are free.
                if (recordLength > remainingBytes) {
                    do {
                        removeFirst();
                        remainingBytes = remainingBytes();
                    } while (recordLength > remainingBytes);
                }
                Element added = new Element(wrapPosition, length);
                // The length is staged in the header buffer, so its first 4 bytes no longer hold
                // the size marker until the final writeHeader rewrites all 16.
                writeInt(this.header, 0, length);
                synchronized (this) {
                    byte[] headerBuffer = this.header;
                    int beforeEnd = 20480 - wrapPosition;
                    // When fewer than 4 bytes remain before the file end, the prefix is split.
                    // Example: at 20478, two bytes go there and two go to offset 16.
                    if (4 <= beforeEnd) {
                        this.raf.seek(wrapPosition);
                        this.raf.write(headerBuffer, 0, 4);
                    } else {
                        this.raf.seek(wrapPosition);
                        this.raf.write(headerBuffer, 0, beforeEnd);
                        this.raf.seek(16L);
                        this.raf.write(headerBuffer, beforeEnd, 4 - beforeEnd);
                    }
                    int dataStart = wrapPosition + 4;
                    // Follows the same split, so in that example the payload starts at wrap(20482)
                    // = 18.
                    int writePosition = wrapPosition(dataStart);
                    int written = 0;
                    while (written < length) {
                        // Each chunk stops at the file end at the latest, and wrapPosition sends
                        // the next pass to offset 16.
                        int min = Math.min(length - written, 20480 - writePosition);
                        int next = written + min;
                        RandomAccessFile randomAccessFile = this.raf;
                        randomAccessFile.seek(writePosition);
                        randomAccessFile.write(payloadBytes, written, min);
                        writePosition = wrapPosition(writePosition + min);
                        written = next;
                    }
                }
                // The first record added to an empty queue also becomes the head.
                if (this.elementCount == 0) {
                    this.first = added;
                }
                this.last = added;
                this.modCount++;
                int newCount = this.elementCount + 1;
                this.elementCount = newCount;
                // The header is written last, so if a write above throws, the stored count and
                // offsets do not yet include this record.
                writeHeader(newCount, this.first.position, wrapPosition);
                return;
            }
            throw new IllegalArgumentException("Data length is zero.");
        }
    }

    /**
     * Same split as readRing, but for writes: bytes past the file end continue at offset 16.
     */
    public final void writeRing(byte[] source, int filePosition, int byteCount) throws IOException {
        int wrapPosition = wrapPosition(filePosition);
        int endPosition = wrapPosition + byteCount;
        RandomAccessFile randomAccessFile = this.raf;
        if (endPosition <= 20480) {
            randomAccessFile.seek(wrapPosition);
            randomAccessFile.write(source, 0, byteCount);
            return;
        }
        int beforeEnd = 20480 - wrapPosition;
        randomAccessFile.seek(wrapPosition);
        randomAccessFile.write(source, 0, beforeEnd);
        randomAccessFile.seek(16L);
        randomAccessFile.write(source, beforeEnd, byteCount - beforeEnd);
    }

    public final synchronized Element readElement(int filePosition) {
        // Offsets of zero or less, as a cleared header stores, mean no record and give
        // Element.EMPTY without reading the file.
        if (filePosition > 0) {
            readRing(this.header, filePosition, 4);
            return new Element(filePosition, readInt(0, this.header));
        } else {
            return Element.EMPTY;
        }
    }

    public final int wrapPosition(int filePosition) {
        // Skips the header when an offset runs past the end, so 20490 becomes 26. Only one wrap is
        // handled, so inputs must stay below 40944.
        return filePosition >= 20480 ? (filePosition + 16) - 20480 : filePosition;
    }

    public final boolean isEmpty() {
        boolean noElements;
        synchronized (this) {
            noElements = this.elementCount == 0;
        }
        return noElements;
    }

    /**
     * A second call returns at once. The "rwd" mode writes each change to file content through to
     * storage before the write call returns.
     */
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
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            this.raf = randomAccessFile;
            long length = randomAccessFile.length();
            // A new or empty file is sized to 20480 and given a header with the size marker, a
            // count of 0 and zero offsets.
            if (length == 0) {
                this.raf.setLength(20480L);
                writeHeader(0, 0, 0);
            }
            this.raf.seek(0L);
            RandomAccessFile randomAccessFile2 = this.raf;
            byte[] headerBuffer = this.header;
            randomAccessFile2.readFully(headerBuffer);
            // A different size marker means another layout, so the queue is cleared and the file
            // resized. clear rewrites this same header array, so the reads below then see a count
            // of 0 and zero offsets.
            if (20480 != readInt(0, headerBuffer)) {
                InternalLogger.debug("nnckc", "File length is changed. previously stored data is cleared.");
                clear();
                this.raf.setLength(20480L);
            }
            this.elementCount = readInt(4, headerBuffer);
            // The header stores only offsets, so each record's length is read again from its
            // prefix in the file.
            this.first = readElement(readInt(8, headerBuffer));
            this.last = readElement(readInt(12, headerBuffer));
            this.opened = true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads and then removes the head, logging any failure. It returns null when the queue is
     * empty or the read fails, and in that case removes nothing.
     */
    public final synchronized byte[] pollBytes() {
        byte[] recordBytes = null;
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
                recordBytes = readFirst();
            } catch (IOException e) {
                InternalLogger.error("nnckc", "Failed to peek", e);
            } catch (IndexOutOfBoundsException e2) {
                InternalLogger.error("nnckc", "Failed to peek", e2);
            }
            if (recordBytes != null) {
                removeFirst();
            }
        } catch (IOException e3) {
            InternalLogger.error("nnckc", "Failed to poll", e3);
        }
        return recordBytes;
    }

    /**
     * Counts the 16-byte header as used space. Example without wrap: first at 16 and last at 16
     * with length 10 use 0 + 4 + 10 + 16 = 30 bytes, leaving 20450.
     */
    public final int remainingBytes() {
        int used;
        synchronized (this) {
            if (this.elementCount == 0) {
                used = 16;
            } else {
                Element element = this.last;
                int lastPosition = element.position;
                int firstPosition = this.first.position;
                if (lastPosition >= firstPosition) {
                    used = ((lastPosition - firstPosition) + 4 + element.length) + 16;
                } else {
                    // When the last record sits before the first, the used span runs from first to
                    // the file end, then from 16 to the end of last, plus the header. Example:
                    // first at 100 and last at 16 with length 10 use 10 + 16 + 4 + 20480 - 100 =
                    // 20410 bytes, leaving 70.
                    used = element.length + lastPosition + 4 + 20480 + (-firstPosition);
                }
            }
        }
        return 20480 - used;
    }

    /**
     * Moves the head past one record. Removing the only record goes through clear instead, which
     * resets the offsets and bumps modCount.
     */
    public final synchronized void removeFirst() {
        if (isEmpty()) {
            return;
        }
        int newCount = this.elementCount - 1;
        this.elementCount = newCount;
        if (newCount == 0) {
            clear();
            return;
        }
        Element element = this.first;
        int wrapPosition = wrapPosition(element.position + 4 + element.length);
        // writeHeader must run before the next length is read into the same buffer; otherwise it
        // would overwrite that length before readInt sees it.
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
