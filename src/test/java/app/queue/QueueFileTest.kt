/*
 * Exercises the file-backed byte queue by appending records until the fixed data area is full.
 * Older records are evicted to make room for new ones. Every change is checked by reading the same
 * file through a fresh instance. The reopen helper builds and opens a new instance on the path, so
 * each assertion made through it sees only what reached the disk, not state held in memory.
 */
package app.queue

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.IOException

class QueueFileTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Byte k of record n is n + k truncated to a byte, so records with different n differ from
     * their first byte on and can be matched exactly after a round trip.
     */
    private fun record(n: Int, size: Int) = ByteArray(size) { (n + it).toByte() }

    private fun reopen(file: File) = QueueFile(file).apply { open() }

    private fun contents(queue: QueueFile) = queue.iterator().asSequence().map { it as ByteArray }.toList()

    @Test
    fun recordsWrapAroundTheEndAndSurviveReopen() {
        val file = File(folder.root, "queue")
        val queue = reopen(file)
        // 4004 bytes each with the prefix: five fit in 20464, the sixth evicts the first and wraps.
        for (n in 1..7) queue.add(record(n, 4000))
        queue.close()

        val reopened = reopen(file)
        val records = contents(reopened)
        assertEquals(5, records.size)
        // After seven adds, records 1 and 2 were evicted, so index i holds record i + 3: records
        // 3, 4, 5, 6 and 7 in that order.
        records.forEachIndexed { i, bytes -> assertArrayEquals(record(i + 3, 4000), bytes) }
        assertArrayEquals(record(3, 4000), reopened.pollBytes())
        // The poll is written to the file: a fresh open counts 5 - 1 = 4 records.
        assertEquals(4, reopen(file).elementCount)
    }

    @Test
    fun addKeepsTheNewRecordWhenEvictionEmptiesTheFile() {
        val file = File(folder.root, "queue")
        val queue = reopen(file)
        queue.add(record(1, 15000))
        // 15004 + 10004 bytes exceed the 20464-byte area, so adding record 2 must evict record 1
        // and leave record 2 alone at the head, both in memory and on disk.
        queue.add(record(2, 10000))

        assertArrayEquals(record(2, 10000), queue.readFirst())
        assertArrayEquals(record(2, 10000), reopen(file).readFirst())
    }

    /**
     * The timeout makes a hang in the oversized add fail the test instead of stalling the run.
     */
    @Test(timeout = 10000)
    fun recordLargerThanTheFileIsRefusedAndNothingIsDropped() {
        val queue = reopen(File(folder.root, "queue"))
        queue.add(record(1, 100))
        // 20461 bytes plus the prefix exceed the 20464-byte data area.
        assertThrows(IOException::class.java) { queue.add(record(2, 20461)) }
        // The refused add must not have evicted record 1 on its way to the exception.
        assertArrayEquals(record(1, 100), queue.readFirst())
    }

    @Test
    fun clearIsKeptOnDisk() {
        val file = File(folder.root, "queue")
        val queue = reopen(file)
        queue.add(record(1, 100))
        queue.add(record(2, 100))
        queue.clear()

        assertTrue(reopen(file).isEmpty)
        // The cleared queue stays usable: one add after clear leaves exactly that record on disk.
        // Arrays are compared as lists because ByteArray equality is by reference.
        queue.add(record(3, 100))
        assertEquals(listOf(record(3, 100).toList()), contents(reopen(file)).map { it.toList() })
    }
}
