/*
 * Serves resources according to mode. As an emoji metadata loader it starts a background worker on
 * a single low-priority thread. As a model-loader factory it builds a loader picked by mode, and
 * as a resource opener it loads drawables through the stored context. In the first constructor,
 * mode also decides whether the application context replaces the one passed in.
 */
package app.resource

import app.dispatch.BackgroundWorker
import app.drawable.DrawableLoader
import app.modelload.ContextModelLoader
import app.modelload.LoaderRegistry
import app.modelload.ModelLoader
import app.modelload.ModelLoaderFactory
import app.modelload.ResourceLoader
import app.modelload.ResourceOpener
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ResourceLoaderFactory : MetadataRepoLoader, ModelLoaderFactory, ResourceOpener {
    val context: Context
    val mode: Int

    /**
     * With mode 1 the application context is stored, which lives as long as the process; every
     * other mode keeps the given context.
     */
    constructor(context: Context, mode: Int) {
        this.mode = mode
        this.context = when(mode) {
            1 -> context.applicationContext
            else -> context
        }
    }

    constructor(context: Context, mode: Int, flag: Boolean) {
        this.mode = mode
        this.context = context
    }

    override fun getDataClass(): Class<*> = Drawable::class.java

    override fun open(resources: Resources, resId: Int, theme: Resources.Theme?) = DrawableLoader.getDrawable(context, context, resId, theme)

    override fun load(callback: MetadataRepoLoaderCallback) {
        val threadFactory = ThreadFactory { Thread(it, "EmojiCompatInitializer").apply { priority = Thread.MIN_PRIORITY } }
        // Core size 0 and maximum 1 with core timeout allowed, so the one thread exits after 15
        // idle seconds; the worker also receives the executor.
        val threadPoolExecutor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(BackgroundWorker(this, callback, threadPoolExecutor, 2))
    }

    override fun close(o: Any?) {
        val drawable: Drawable = o as Drawable
    }

    /**
     * Modes 3 and 5 wrap a loader in ContextModelLoader (this factory for 3, the registry's
     * Integer-to-AssetFileDescriptor loader for 5); mode 4 yields ResourceLoader with 0 and any
     * other mode ResourceLoader with 1.
     */
    override fun build(registry: LoaderRegistry): ModelLoader<*, *> = when(mode) {
        3 -> ContextModelLoader(context, this)
        4 -> ResourceLoader(context, 0)
        5 -> {
            val assetLoader = registry.build(Integer::class.java, AssetFileDescriptor::class.java)
            ContextModelLoader(context, assetLoader)
        }
        else -> ResourceLoader(context, 1)
    }

    fun getPermissionPrefs(): SharedPreferences {
        return context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
    }
}
