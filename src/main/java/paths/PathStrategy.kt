/*
 * Maps each name in a FileProvider's paths XML to the canonical folder it shares. forAuthority
 * reads the provider's meta-data XML tag by tag into roots, throwing IllegalArgumentException when
 * the provider or its meta-data is missing; isWithinRoot tells whether a canonical path lies in
 * such a folder.
 */
package paths

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * The roots a FileProvider shares, read from its android.support.FILE_PROVIDER_PATHS xml: each path
 * element's name and the folder it stands for.
 */
class PathStrategy(val authority: String) {
    val roots = HashMap<String, File>()

    companion object {
        @JvmStatic
        fun isWithinRoot(path: String, rootPath: String): Boolean =
            path == rootPath || path.startsWith(if (rootPath.endsWith("/")) rootPath else "$rootPath/")

        @JvmStatic
        fun forAuthority(context: Context, authority: String): PathStrategy {
            val strategy = PathStrategy(authority)
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val parser = info.loadXmlMetaData(context.packageManager, "android.support.FILE_PROVIDER_PATHS")
                ?: throw IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data")
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val base = when (parser.name) {
                    "root-path" -> File("/")
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-path" -> Environment.getExternalStorageDirectory()
                    else -> null
                } ?: continue
                val name = parser.getAttributeValue(null, "name")
                // A missing path attribute shares the base folder itself.
                val path = parser.getAttributeValue(null, "path") ?: ""
                // Canonical form resolves dot segments and links so isWithinRoot compares real
                // paths; a repeated name replaces the earlier root.
                strategy.roots[name] = File(base, path).canonicalFile
            }
            return strategy
        }
    }
}
