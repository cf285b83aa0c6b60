/*
 * Handles the back key for a dialog hosting a WebView, stepping back through its history and
 * tearing it down once none remains.
 */
package app.webclient

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class KeyBackListener(val webView: WebView) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Key-down and null events are consumed without action, so each press acts once, on
            // release.
            if (event?.action != KeyEvent.ACTION_UP) {
                return true
            }
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                webView.visibility = View.GONE
                webView.destroy()
                dialog.dismiss()
            }
            return true
        }
        return false
    }
}
