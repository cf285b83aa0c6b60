package pool

/**
 * Only pop and release take the lock; push is inherited as is.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    @JvmField
    val lock = Any()

    override fun pop(): Any? = synchronized(lock) { super.pop() }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
