package entries

/** An instance kept in a pool.ObjectPool. */
interface PoolEntry
