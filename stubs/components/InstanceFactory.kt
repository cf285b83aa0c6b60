// Stands in for Firebase components' ComponentFactory: creates an instance from the component container.
package components

import containers.Container

fun interface InstanceFactory {
    fun create(container: Container): Any?
}
