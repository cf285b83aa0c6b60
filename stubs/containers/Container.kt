// Stands in for Firebase components' ComponentContainer: hands out the instance registered for a class or key.
package containers

import components.QualifiedKey

interface Container {
    fun get(type: Class<*>): Any?
    fun getQualified(key: QualifiedKey): Any?
}
