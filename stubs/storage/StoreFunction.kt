// Stands in for datatransport's SQLiteEventStore.Function: work done on the database.
package storage

fun interface StoreFunction {
    fun apply(input: Any?): Any?
}
