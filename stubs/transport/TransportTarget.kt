// Stands in for datatransport's TransportContext: backend name and priority.
package transport

import com.google.android.datatransport.Priority

/**
 * Carries no extras, unlike datatransport's TransportContext, which keeps them through
 * withPriority.
 */
data class TransportTarget(val backendName: String, val priority: Priority) {
    fun withPriority(priority: Priority) = copy(priority = priority)
}
