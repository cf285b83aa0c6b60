/*
 * Keeps up to maxSize reusable objects in an array used as a stack, so pop returns the item added
 * most recently. maxSize must be above zero, and the default is 256.
 */
package pool

import entries.PoolEntry

open class ObjectPool(maxSize: Int) {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    @JvmField
    val items: Array<Any?> = arrayOfNulls(maxSize)

    @JvmField
    var size = 0

    constructor() : this(256)

    open fun pop(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val item = items[lastIndex] as Any
            // The slot is cleared so the pool no longer holds a reference to the popped item.
            items[lastIndex] = null
            size--
            return item
        }
        return null
    }

    open fun push(instance: PoolEntry?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun release(instance: Any): Boolean {
        val alreadyInPool = items.any { it === instance }

        // An instance already pooled, compared by identity, causes an IllegalStateException. A
        // full pool returns false.
        check(!alreadyInPool) { "Already in the pool!" }

        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
