// Stands in for Glide's ResourceLoader factories: a loader of resource ids bound to a context; kind picks the data type.
package app.modelload

import android.content.Context

class ResourceLoader(val context: Context, val kind: Int) : ModelLoader<Any?, Any?>
