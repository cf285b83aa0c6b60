/*
 * Wraps every pool operation in one lock so threads can share a pool. The base class's size check
 * and slot update then happen as one step.
 */
package pool

import entries.PoolEntry

/**
 * pop, push and release take the lock.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    @JvmField
    val lock = Any()

    override fun pop(): Any? = synchronized(lock) { super.pop() }

    override fun push(instance: PoolEntry?) = synchronized(lock) { super.push(instance) }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
