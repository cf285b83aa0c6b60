// Stands in for Firebase components' ComponentContainer: hands out the instance registered under a key.
package containers

import components.QualifiedKey

interface Container {
    fun getQualified(key: QualifiedKey): Any?
}
