package app.webclient

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.CustomTabsIntentBuilder
import app.dispatch.BackgroundWorker
import org.json.JSONObject

class NavigationClient(val owner: MainWebChromeClient, val dialog: Dialog) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // Sign-in opens with the URL bar hiding on scroll and the title shown, and the popup
        // dialog is then dismissed.
        if (url.startsWith("https://accounts.google.com/o/")) {
            val builder = CustomTabsIntentBuilder(owner.customTabsSession)
            builder.intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
            builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            val customTabsIntent = builder.build()
            val uri = Uri.parse(url)
            val intent = customTabsIntent.intent
            intent.data = uri
            val bundle: Bundle? = customTabsIntent.startAnimationBundle
            owner.activity.startActivity(intent, bundle)
            dialog.dismiss()
            return true
        }
        if (url.startsWith("intent://")) {
            try {
                // Clearing the component and selector and adding the browsable category lets the
                // link reach only activities that accept browsable intents, not a named component.
                val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                owner.activity.startActivity(intent)
                return true
            } catch (e: Exception) {
                // If the parse or the start fails, a report holding the escaped error and device
                // details is posted to the main WebView through BackgroundWorker, and the dialog
                // is closed.
                val errorMessage = (e.message ?: "Unknown error")
                    .replace("'", "\\'")
                val appVersion = owner.activity.packageManager
                    .getPackageInfo(owner.activity.packageName, 0)
                    .versionName
                val params = JSONObject().apply {
                    put("errormessage", errorMessage)
                    put("kind", "android")
                    put("기기 모델명", Build.MODEL ?: "unknown")
                    put("제조사", Build.MANUFACTURER ?: "unknown")
                    put("Android 버전", Build.VERSION.RELEASE ?: "unknown")
                    put("앱 버전", appVersion)
                }
                val work = BackgroundWorker(request, params, owner, 1)
                owner.parentView.post(work)
                dialog.dismiss()
                return true
            }
        } else {
            // The dialog built in onCreateWindow is never shown there; a normal navigation shows
            // it, and returning false lets the popup WebView load the URL.
            dialog.show()
        }
        return false
    }
}
