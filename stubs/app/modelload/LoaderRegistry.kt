// Stands in for Glide's MultiModelLoaderFactory: hands out the loader registered for a model and data class.
package app.modelload

interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader<*, *>
}
