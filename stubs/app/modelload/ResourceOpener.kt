// Stands in for Glide's package-private DirectResourceLoader.ResourceOpener: opens a resource id as data.
package app.modelload

import android.content.res.Resources

interface ResourceOpener {
    fun getDataClass(): Class<*>
    fun open(resources: Resources, resId: Int, theme: Resources.Theme?): Any?
    fun close(o: Any?)
}
