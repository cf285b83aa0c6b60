/*
 * Receives activity results and hands them to functions in the web page shown by the activity's
 * WebView. For mode 0 the result is a picked contact: its rows are read through the content
 * resolver, and each name and number goes to setContact. Any other mode treats the result as a
 * media Uri and passes its text to webUploadSelectedMediaUri.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import org.json.JSONObject

/**
 * 전달받은 결과를 하는 일에 맞게 웹 페이지 함수로 전달해 준다.
 */
class MediaPickResultHandler(private val activity: MainActivity, private val mode: Int) : ActivityResultCallback<Any?>{
    /**
     * The caller must match the result type to mode, an ActivityResult for 0 and a Uri or null
     * otherwise, or the cast throws.
     */
    override fun onActivityResult(result: Any?) {
        when(mode) {
            // 연락처 선택 결과
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // An OK result must carry an Intent with a contact Uri; if either is missing,
                    // the !! throws here.
                    val uri = result.data!!.data!!
                    with (activity) {
                        val projection = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )

                        val cursor: Cursor? = contentResolver.query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        )
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                val colId     = cursor.getColumnIndex(projection[0])
                                val colName   = cursor.getColumnIndex(projection[1])
                                val colNumber = cursor.getColumnIndex(projection[2])
                                val strId: String     = cursor.getString(colId)
                                val strName: String   = cursor.getString(colName) ?: ""
                                // A null or blank number becomes an empty string, so the page
                                // still receives a call for that row.
                                val strNumber: String = if (cursor.getString(colNumber).isNullOrBlank()) ""
                                                else cursor.getString(colNumber)
                                val strFull   = Regex("[^[0-9\\\\+]]").replace(strNumber, "")
                                // JSONObject.quote turns each value into a quoted, escaped script
                                // string, so a name containing quotes cannot break the call; one
                                // call is made per cursor row.
                                binding.webView.evaluateJavascript(
                                    "setContact(${JSONObject.quote(strName)}, ${JSONObject.quote(strFull)})",
                                    null
                                )
                            }
                        }
                        cursor?.close()
                    }
                }
            }
            // 미디어 선택 결과
            else -> {
                // A null Uri gives the text "null", which is still sent to the page.
                val uri = result as Uri?
                val strUri = uri.toString()
                activity.binding.webView.evaluateJavascript(
                    "webUploadSelectedMediaUri(${JSONObject.quote(strUri)})",
                    null
                )
            }
        }
    }
}
