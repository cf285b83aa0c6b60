// Stands in for datatransport's SynchronizationGuard.CriticalSection.
package guard

fun interface GuardedBlock {
    fun execute(): Any?
}
