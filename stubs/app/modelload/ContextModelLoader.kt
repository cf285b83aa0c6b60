// Stands in for Glide's DirectResourceLoader / ResourceUriLoader (package-private constructors): a loader
// bound to a context that reads through the given opener or delegate loader.
package app.modelload

import android.content.Context

class ContextModelLoader(val context: Context, val source: Any) : ModelLoader<Any?, Any?>
