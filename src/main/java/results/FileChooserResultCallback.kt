/*
 * Answers the page's pending file chooser once, when the launched activity returns.
 */
package results

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.webclient.MainWebChromeClient

/**
 * Answers the page's file chooser: the picked image, else the photo the camera took, else nothing.
 */
class FileChooserResultCallback(private val kind: Int, private val client: MainWebChromeClient) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val callback = client.filePathCallback ?: return
        // Cleared before answering, so a second result finds no callback and returns early.
        client.filePathCallback = null
        if (result.resultCode != Activity.RESULT_OK) {
            callback.onReceiveValue(null)
            return
        }
        // A result without a data Uri falls back to the client's camera Uri; with neither, the
        // chooser receives null.
        val picked: Uri? = result.data?.data ?: client.cameraImageUri
        callback.onReceiveValue(picked?.let { arrayOf(it) })
    }
}
