/*
 * Dismisses the held dialog when the page asks to close its window.
 */
package app.webclient

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class DismissChromeClient(val dialog: Dialog) : WebChromeClient() {
    override fun onCloseWindow(window: WebView) {
        dialog.dismiss()
    }
}
