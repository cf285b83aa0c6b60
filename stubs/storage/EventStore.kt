// Stands in for datatransport's SQLiteEventStore as the app's merged code calls it; the queries are its own.
package storage

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.`LogEventDropped$Reason`
import transport.TransportTarget

abstract class EventStore(@JvmField val config: Config) {
    class Config(@JvmField val batchSize: Int)

    abstract fun getDatabase(): SQLiteDatabase

    abstract fun listEventsToSend(db: SQLiteDatabase, target: TransportTarget, limit: Int): MutableList<Any?>

    abstract fun recordDroppedEvent(count: Long, reason: `LogEventDropped$Reason`, logSource: String)

    companion object {
        /** "(1,2,3)" from the ids, for an IN clause. */
        @JvmStatic
        fun idList(ids: Iterable<Long?>): String = ids.joinToString(",", "(", ")")
    }
}
