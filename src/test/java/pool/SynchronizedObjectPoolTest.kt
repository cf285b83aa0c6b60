/*
 * Checks a fixed-size pool that hands back the newest entry first, drops pushes once it is full,
 * and returns null when it is empty.
 */
package pool

import entries.PoolEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SynchronizedObjectPoolTest {
    @Test
    fun popsNewestFirstAndDropsPushesPastTheFixedSize() {
        val pool = SynchronizedObjectPool(2)
        val first = object : PoolEntry {}
        val second = object : PoolEntry {}
        pool.push(first)
        pool.push(second)
        pool.push(object : PoolEntry {})

        assertSame(second, pool.pop())
        assertSame(first, pool.pop())
        assertNull(pool.pop())
    }

    @Test
    fun pushWaitsForTheLock() {
        val pool = SynchronizedObjectPool(2)
        val pusher = Thread { pool.push(object : PoolEntry {}) }
        // While the test holds the lock the pusher must block, so size is still 0 after the
        // bounded join, and it becomes 1 only once the lock is released.
        synchronized(pool.lock) {
            pusher.start()
            pusher.join(200)
            assertEquals(0, pool.size)
        }
        pusher.join()
        assertEquals(1, pool.size)
    }
}
