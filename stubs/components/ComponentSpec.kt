// Stands in for Firebase components' Component: the factory that creates it.
package components

class ComponentSpec(@JvmField val factory: InstanceFactory)
