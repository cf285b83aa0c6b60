// Stands in for Glide's ModelLoaderFactory as ResourceLoaderFactory implements it.
package app.modelload

interface ModelLoaderFactory {
    fun build(registry: LoaderRegistry): ModelLoader<*, *>
}
