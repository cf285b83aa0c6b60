/*
 * Intercepts navigation in the main activity's WebView, routing Google account pages to a Custom
 * Tab, intent, store and antivirus links to other activities, and app-scheme deep links to
 * handleUrl. handleUrl reads the path and query of such a link and calls the activity for dialogs,
 * subscription changes, push settings, media and sharing. A true return from
 * shouldOverrideUrlLoading means the WebView does not load the URL itself. Page start and finish
 * show and hide the loading image, and page finish also runs a two-step redirect through
 * redirectPending.
 */
package app.webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import app.analytics.CustomTabsIntentBuilder
import io.selvedex.sdk.domain.model.SubscriptionStatus
import java.net.URISyntaxException
import kr.co.velterio.moms.R
import kr.co.velterio.moms.ui.MainActivity

class WebAppClient(val context: MainActivity, val loadingView: AppCompatImageView, val handler: MainActivity) :
    WebViewClient() {
    /**
     * Set to true by the first qualifying page finish and cleared before the redirect load, so the
     * redirect fires on the second matching finish rather than the first.
     */
    var redirectPending = false
    val isRedirectPending get() = redirectPending
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.getUrl().toString()
        // The first matching branch wins, so a Google accounts URL goes to a Custom Tab before any
        // other test sees it.
        var result = false
        if (url.startsWith("https://accounts.google.com/o/")) {
            val activity: MainActivity = this.context
            val intentBuilder = CustomTabsIntentBuilder()

            // URL 바를 숨깁니다
            intentBuilder.intent
                .putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)

            // 브라우저 화면에 보여지는 상단 툴바에 타이틀을 표시할지 등을 설정합니다
            intentBuilder.intent.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY",
                1
            )

            val customTabsIntent: CustomTabsIntent = intentBuilder.build()

            // 지정한 URI 로 커스텀 탭 Activity 를 엽니다
            customTabsIntent.intent.data = Uri.parse(url)
            // The start animation bundle is passed with the intent so the tab opens with the
            // builder's animations.
            activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
            result = true
        } else if (url.startsWith("intent:") || url.contains("market://") || url.contains("vguard")
            || url.contains("droidxantivirus") || url.contains("v3mobile")
            || url.contains(".apk") || url.contains("mvaccine") || url.contains("smartwall://") || url.contains(
                "nidlogin://"
            ) || url.contains("http://m.ahnlab.com/kr/site/download")
        ) {
            // This outer try catches the ActivityNotFoundException rethrown when no fallback URL
            // exists, and returns false so the WebView loads the URL itself.
            try {
                var intent: Intent?
                try {
                    // On a parse failure the intent stays null, pkgName is null, and the else
                    // branch runs with a null data Uri.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    println("error : " + Unit)
                    intent = null
                }
                val pkgName = intent?.getPackage()
                if (intent?.resolveActivity(context.getPackageManager()) == null && pkgName != null) {
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val uri = Uri.parse("market://details?id=" + pkgName)
                    result = true
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    // Only the data string of the parsed intent is reused, so its package,
                    // component and extras are not carried into viewIntent.
                    val dataUri: Uri? = intent?.getDataString()?.let { Uri.parse(it) }
                    val viewIntent = Intent(Intent.ACTION_VIEW, dataUri)
                    try {
                        context.startActivity(viewIntent)
                    } catch (e: ActivityNotFoundException) {
                        // The fallback page loads in the same WebView, and the URL still counts as
                        // handled.
                        intent?.getStringExtra("browser_fallback_url")?.let {
                            view.loadUrl(it)
                        } ?: throw e
                    }
                    result = true
                }
            } catch (e: URISyntaxException) {
                result = false
            } catch (e: ActivityNotFoundException) {
                result = false
            }
        } else if (context.getIntent() != null && context.getIntent().getData() != null && url.startsWith(context.getString(R.string.app_type) + "://" + context.getString(
                R.string.prefix
            ))
        ) {
            // This passes the activity's launch data, not the URL being navigated; handleUrl
            // clears the activity intent, so this branch fires only once per launch intent.
            handleUrl(view, context.getIntent().getData().toString())
            result = true
        } else if (url.equals("about:blank")) {
            result = true
        } else if (!url.startsWith("http://")
            && !url.startsWith("https://")
        ) {
            // mailto and tel links open an external app, and if none exists the WebView gets the
            // URL back.
            if (url.startsWith("mailto:")
                || url.startsWith("tel:")
            ) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    result = true
                } catch (e: ActivityNotFoundException) {
                    result = false
                }
            } else {
                // Any other non-http scheme is consumed even when it is not the app scheme;
                // handleUrl then only clears the activity intent.
                handleUrl(view, url)
                result = true
            }
        } else if (url.contains("http://market.android.com")) {
            // For an http URL handleUrl only clears the activity intent, so the visible effect is
            // the ACTION_VIEW launch on the next line.
            handleUrl(view, url)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            result = true
        } else if (url.endsWith(".apk")) {
            // An .apk URL is consumed without loading anything, because handleUrl ignores
            // non-app-scheme URLs.
            handleUrl(view, url)
            result = true
        } else {
            result = false
        }
        return result
    }

    fun handleUrl(view: WebView, url: String) {
        // Cleared first so the launch deep link is not handled again by the activity-data branch
        // of shouldOverrideUrlLoading.
        context.setIntent(null)
        if (url.startsWith(context.getString(R.string.app_type) + "://" + context.getString(R.string.prefix))) {
            val uri = Uri.parse(url)
            // An empty path means a plain link: the link parameter loads only when its scheme is
            // http or https, case-insensitive.
            if ("" == uri.getPath()) {
                val link = uri.getQueryParameter("link")
                if (link != null) {
                    val linkScheme = Uri.parse(link).scheme
                    if ("http".equals(linkScheme, ignoreCase = true) || "https".equals(linkScheme, ignoreCase = true)) {
                        view.loadUrl(link)
                    }
                }
            } else if ("/update" == uri.getPath()) {
                val link = uri.getQueryParameter("link")
                val id = uri.getQueryParameter("id")
                val status = uri.getQueryParameter("R")
                // A missing R parameter defaults the status to "N".
                handler.showUpdateDialog(status ?: "N", link + "?id=" + id)
            } else if ("/push-night" == uri.getPath()) //야간수신허용 on/off
            {
                val nightpush = uri.getQueryParameter("switch")
                // Anything but exactly "ON", including a missing switch, unsubscribes both night
                // marketing flags.
                val nightpush2 = nightpush == "ON"
                if (nightpush2) {
                    MainActivity.updateSubscription(
                        handler.subscriptionBuilder
                            .setMarketingNotificationAtNightFlag(SubscriptionStatus.Type.SUBSCRIBED)
                            .setMarketingNotificationAtNightFlagForPushChannel(SubscriptionStatus.Type.SUBSCRIBED)
                            .build()
                    )
                } else {
                    MainActivity.updateSubscription(
                        handler.subscriptionBuilder
                            .setMarketingNotificationAtNightFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
                            .setMarketingNotificationAtNightFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
                            .build()
                    )
                }
            } else if ("/mobile-noti" == uri.getPath()) //모바일알림 동의창
            {
                handler.allowMobileNoti()
            } else if ("/push-allow" == uri.getPath()) {
                val pushAllow = uri.getQueryParameter("switch")
                // The same "ON" test applies here, so a missing switch disables push.
                handler.setPushEnabled(pushAllow == "ON")
            } else if ("/check-push-allow" == uri.getPath()) //푸시 수신거부 상태 조회
            {
                // -1 is returned when nothing is stored, so only a stored value of exactly 0
                // reports "Y".
                val pushDeclinedAt = handler.permissionSharedPref.getPermissionPrefs().getLong("PUSH_DECLINED_AT", -1L)
                MainActivity.sendMobileNotiStatus(handler, if (pushDeclinedAt == 0L) "Y" else "N")
            } else if ("/media" == uri.getPath()) //기기 파일 처리
            {
                handler.openMedia()
            } else if ("/share" == uri.getPath()) //즉석공유
            {

                //kakaolink || sms
                val shareType = uri.getQueryParameter("kind")
                val sharedUrl = uri.getQueryParameter("sharedUrl")

                //공유할 url (string)
                if (sharedUrl != null) {
                    // Only the kinds KAKAO and SMS do anything, and a missing sharedUrl skips
                    // sharing entirely.
                    if (shareType == "KAKAO") {
                        //카카오링크
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(Intent.EXTRA_TEXT, sharedUrl)
                        intent.setType("text/plain")
                        intent.setPackage("com.kakao.talk")
                        handler.startActivity(intent)
                    } else if (shareType == "SMS") {
                        //문자공유
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.putExtra("sms_body", sharedUrl)
                        intent.setType("vnd.android-dir/mms-sms")
                        handler.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)


        // 로그인 해야 한다면 가려고 했던 페이지로 가야한다
        if (Uri.parse(url).path == "/member/kcp_self_auth_redirect" ||
            Uri.parse(url).path == "/product/productDetail"
        ) {

            // The redirect runs only when this page carries a non-empty redirect_url.
            val redirectUrl = Uri.parse(url).getQueryParameter("redirect_url")
            if (redirectUrl != null && redirectUrl.isNotEmpty()) {

                // 권한수락후 최초 한번만 실행
                if (context != null) {
                    if (redirectPending) {
                        val uri: Uri = Uri.parse(url)
                        if (context.isPermissionChecking && view != null) {
                            context.isPermissionChecking = false
                            context.client.redirectPending = false
                            view.loadUrl("https://online.shop.example/" + uri.getQueryParameter("redirect_url"))
                        }
                    } else redirectPending = true
                }
            }
        }

        // The loading image is hidden on every finish, whether or not a redirect was started.
        loadingView.setVisibility(View.GONE)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Shown on every page start and hidden again by onPageFinished.
        loadingView.setVisibility(View.VISIBLE)
    }
}
