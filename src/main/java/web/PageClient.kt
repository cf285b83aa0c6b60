/*
 * Implementers expose the target WebView through a read-only property.
 */
package web

import android.webkit.WebView

/** The web client whose page gets script calls; MainWebChromeClient is it, on its parentView. */
interface PageClient {
    val webView: WebView
}
