/*
 * Describes the one media kind, IMAGE; each function returns a fixed value, e.g. extension() gives
 * ".jpg" and contentUri() the external images table, whatever constant it is called on.
 */
package kr.co.velterio.moms.util

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** A kind of media file the camera writes: its folder, file extension, MIME type and MediaStore table. */
enum class MediaType {
    IMAGE;

    fun directory(): String = Environment.DIRECTORY_PICTURES
    fun extension(): String = ".jpg"
    fun mimeType(): String = "image/jpeg"
    fun contentUri(): Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}
