package pool

import entries.PoolEntry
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
}
