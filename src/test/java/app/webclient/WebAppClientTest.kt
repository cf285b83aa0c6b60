/*
 * Drives the main activity's WebView clients the way a page would, while Robolectric shadows
 * record what the app started, loaded or evaluated. Link loads go through
 * shouldOverrideUrlLoading, window.open goes through onCreateWindow, and file and location
 * requests go through the chrome client. App commands arrive as links on the app scheme: the path
 * picks the action and the query carries its arguments. Work the clients post to the main looper
 * is run by idling it before results are read. Each test builds its own activity, and helpers
 * install fake resolvers and a Custom Tabs service so the outside apps the code looks for seem
 * present.
 */
package app.webclient

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import app.dialog.PopupDialog
import customtabs.CustomTabsServiceStandIn
import dialog.UpdateDialog
import kr.co.velterio.moms.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebAppClientTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): MainActivity {
        // The permission-intro flag is committed back to false before the activity is built, so
        // every test starts from the same stored state whatever earlier tests left behind.
        app.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit().putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", false).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A minimal main-frame GET request with a user gesture and no redirect; only the URL varies
     * between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** What the page's link does: true when the app handled it. */
    private fun open(activity: MainActivity, url: String, client: android.webkit.WebViewClient = activity.client): Boolean {
        val handled = client.shouldOverrideUrlLoading(activity.binding.webViewMain, request(url))
        // Handlers may post their effect to the main looper; idling it here lets callers assert on
        // loads, dialogs and started activities right after open returns.
        ShadowLooper.idleMainLooper()
        return handled
    }

    /**
     * Makes the package manager resolve the intent to an activity in the given package, so code
     * that queries for a handler finds one.
     */
    private fun installResolver(intent: Intent, pkg: String) = shadowOf(app.packageManager).addResolveInfoForIntent(
        intent, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })

    @Test
    fun appCommandsFromThePage() {
        val activity = start()
        val web = activity.binding.webViewMain
        // The link query value is percent-decoded and loaded in the main WebView, so the encoded
        // event address becomes the plain one.
        assertTrue(open(activity, "momsapp://moms?link=https%3A%2F%2Fonline.shop.example%2Fevent"))
        assertEquals("https://online.shop.example/event", shadowOf(web).lastLoadedUrl)

        // An update command with R=Y shows the update dialog fragment; the market link and id ride
        // along in the query.
        open(activity, "momsapp://moms/update?R=Y&link=market%3A%2F%2Fdetails&id=kr.app")
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull())

        open(activity, "momsapp://moms/push-allow?switch=OFF")
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<PopupDialog>().firstOrNull())

        open(activity, "momsapp://moms/mobile-noti")
        // The mobile-noti command asks the system for the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        // SMS sharing opens the messaging app by MIME type and passes the decoded shared address
        // as the message body.
        open(activity, "momsapp://moms/share?kind=SMS&sharedUrl=https%3A%2F%2Fonline.shop.example%2Fp%2F1")
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals("vnd.android-dir/mms-sms", sms.type)
        assertEquals("https://online.shop.example/p/1", sms.getStringExtra("sms_body"))
    }

    @Test
    fun checkPushAllowAnswersThePushState() {
        val activity = start()
        val prefs = app.getSharedPreferences("PREFS_NAME_PERMISSION", 0)
        // With a stored decline time of 0, the page is answered with 'Y'; after 1 is stored, the
        // same command answers 'N'. The answer is returned by loading a javascript: URL in the
        // main WebView.
        prefs.edit().putLong("PUSH_DECLINED_AT", 0L).commit()
        open(activity, "momsapp://moms/check-push-allow")
        assertEquals("javascript:webIsMobileNotiEnabled('Y')", shadowOf(activity.binding.webViewMain).lastLoadedUrl)
        prefs.edit().putLong("PUSH_DECLINED_AT", 1L).commit()
        open(activity, "momsapp://moms/check-push-allow")
        assertEquals("javascript:webIsMobileNotiEnabled('N')", shadowOf(activity.binding.webViewMain).lastLoadedUrl)
    }

    @Test
    fun kakaoShareSendsTheUrlToKakaoTalk() {
        val activity = start()
        // The KAKAO kind sends a plain-text share to that chat app's package, with the decoded
        // address as EXTRA_TEXT.
        open(activity, "momsapp://moms/share?kind=KAKAO&sharedUrl=https%3A%2F%2Fonline.shop.example%2Fp%2F2")
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("com.kakao.talk", share.`package`)
        assertEquals("https://online.shop.example/p/2", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mediaCommandPicksAnImageOnceGrantedAndHandsItToThePage() {
        // The image-read permission is granted before start, so the media command goes straight to
        // the content picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = start()
        open(activity, "momsapp://moms/media")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        // The picked URI reaches the page as a quoted JSON string, with each slash escaped as \/.
        assertEquals("webUploadSelectedMediaUri(\"content:\\/\\/media\\/1\")", shadowOf(activity.binding.webViewMain).lastEvaluatedJavascript)
    }

    @Test
    fun otherLinks() {
        val activity = start()
        // An intent link that names a package not installed here is answered with that package's
        // store page, and open reports the link as handled.
        assertTrue(open(activity, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("market://details?id=com.example.scanner", shadowOf(activity).nextStartedActivity.dataString)
        // about:blank is swallowed as handled, and a mailto link is handed on with the address
        // unchanged. A shop page returns false, so the WebView loads it itself.
        assertTrue(open(activity, "about:blank"))
        assertTrue(open(activity, "mailto:help@shop.example"))
        assertEquals("mailto:help@shop.example", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(open(activity, "https://online.shop.example/cart"))

        // Sign-in pages leave the WebView for a Custom Tab. The tab is a VIEW intent carrying the
        // session extra, with the address bar set to hide.
        assertTrue(open(activity, "https://accounts.google.com/o/oauth2/auth"))
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://accounts.google.com/o/oauth2/auth", tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false))

        shadowOf(app).checkActivities(true) // no app answers the intent links below
        // When no app answers an intent link, its browser_fallback_url is decoded and loaded in
        // the main WebView instead.
        assertTrue(open(activity, "intent://open#Intent;scheme=shopapp;S.browser_fallback_url=https%3A%2F%2Fonline.shop.example%2Fapp;end"))
        assertEquals("https://online.shop.example/app", shadowOf(activity.binding.webViewMain).lastLoadedUrl)
        assertFalse(open(activity, "intent:#Intent;Z.x=1;end")) // does not parse
    }

    @Test
    fun spinnerWhileLoadingAndRedirectAfterThePermissionCheck() {
        val activity = start()
        val web = activity.binding.webViewMain
        // The loading image is shown from page start until page finish.
        activity.client.onPageStarted(web, "https://online.shop.example/", null)
        assertEquals(View.VISIBLE, activity.binding.imageLoading.visibility)
        activity.client.onPageFinished(web, "https://online.shop.example/")
        assertEquals(View.GONE, activity.binding.imageLoading.visibility)

        val page = "https://online.shop.example/member/kcp_self_auth_redirect?redirect_url=product%2F7"
        // While a permission check is pending, the first finish of the self-auth redirect page
        // loads the site root. The second finish loads the root plus the decoded redirect_url
        // (product%2F7 gives /product/7) and clears the flag. The flag must be set before the
        // first finish for this sequence to happen.
        activity.isPermissionChecking = true
        activity.client.onPageFinished(web, page)
        assertEquals("https://online.shop.example/", shadowOf(web).lastLoadedUrl)
        activity.client.onPageFinished(web, page)
        assertEquals("https://online.shop.example/product/7", shadowOf(web).lastLoadedUrl)
        assertFalse(activity.isPermissionChecking)
    }

    /** window.open: a browser with a Custom Tabs service (the stand-in) is on the device. */
    private fun openWindow(activity: MainActivity): Pair<Dialog, WebView> {
        installResolver(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), "com.example.browser")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.example.browser"),
            ComponentName("com.example.browser", "Tabs"), CustomTabsServiceStandIn())
        val chrome = shadowOf(activity.binding.webViewMain).webChromeClient
        val transport = activity.binding.webViewMain.WebViewTransport()
        // The new window is handed back through the message's WebViewTransport, as WebView does
        // for window.open. The popup WebView is read from the transport only after the posted work
        // has run.
        val msg = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
        // isDialog is false and a user gesture is present; a true return means the app takes the
        // window.
        assertTrue(chrome.onCreateWindow(activity.binding.webViewMain, false, true, msg))
        ShadowLooper.idleMainLooper()
        val popup = transport.webView
        // the popup's first page shows its dialog
        assertFalse(shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, request("https://online.shop.example/pay")))
        // The dialog shown last is the popup's, and it is paired with its WebView.
        return ShadowDialog.getLatestDialog() to popup
    }

    @Test
    fun popupWindowOpensClosesAndSignsInThroughTheSession() {
        val activity = start()
        val (dialog, popup) = openWindow(activity)
        assertTrue(dialog.isShowing)
        val nav = shadowOf(popup).webViewClient
        // The popup navigates through NavigationClient. A sign-in page opened in it goes to a
        // Custom Tab whose intent holds a session binder from the bound service, and then the
        // popup dialog is dismissed.
        assertTrue(nav is NavigationClient)
        assertTrue(nav.shouldOverrideUrlLoading(popup, request("https://accounts.google.com/o/oauth2/auth")))
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals("https://accounts.google.com/o/oauth2/auth", tab.dataString)
        assertNotNull(tab.extras!!.getBinder(CustomTabsIntent.EXTRA_SESSION))
        assertFalse(dialog.isShowing)

        val (second, popup2) = openWindow(activity)
        // Intent links in the popup are parsed and started as their target URI, here scheme
        // bankapp with host pay.
        assertTrue(shadowOf(popup2).webViewClient.shouldOverrideUrlLoading(popup2, request("intent://pay#Intent;scheme=bankapp;end")))
        assertEquals("bankapp://pay", shadowOf(activity).nextStartedActivity.dataString)
        // Two history entries let the popup go back, so one press steps back without closing the
        // dialog. onCloseWindow from the page is what dismisses it.
        shadowOf(popup2).pushEntryToHistory("https://online.shop.example/pay")
        shadowOf(popup2).pushEntryToHistory("https://online.shop.example/pay/2")
        second.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        second.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(popup2).goBackInvocations) // one press, one step back
        assertTrue(second.isShowing)
        shadowOf(popup2).webChromeClient.onCloseWindow(popup2)
        assertFalse(second.isShowing)
    }

    @Test
    fun failingIntentLinkInPopupReportsToThePage() {
        val activity = start()
        val (dialog, popup) = openWindow(activity)
        shadowOf(app).checkActivities(true) // no app answers the intent
        // With no app for the intent, the popup hands the failure to the main WebView, which runs
        // moveErrorPage with the intent link quoted as its argument, and the popup dialog closes.
        assertTrue(shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, request("intent://x#Intent;scheme=nothing;end")))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(activity.binding.webViewMain).lastEvaluatedJavascript.startsWith("javascript:moveErrorPage(\"intent:"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun geolocationIsGrantedAndTheFileChooserAnswersWithThePickedImage() {
        val activity = start()
        val chrome = shadowOf(activity.binding.webViewMain).webChromeClient as MainWebChromeClient
        var allowed = false
        // The callback runs synchronously with allow set to true, with no prompt in between.
        chrome.onGeolocationPermissionsShowPrompt("https://online.shop.example", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        assertTrue(allowed)

        // The chooser runs with external storage reported mounted. With no capture app resolved,
        // only a pick intent is wrapped as EXTRA_INTENT and no initial intents are added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        chrome.onShowFileChooser(activity.binding.webViewMain, ValueCallback {}, imageParams) // no camera app: the gallery alone
        val galleryOnly = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, galleryOnly.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        assertFalse(galleryOnly.hasExtra(Intent.EXTRA_INITIAL_INTENTS))

        // Once a capture app resolves, the chooser lists it as an initial intent, and the picked
        // URI from the result reaches the page's ValueCallback as a one-element array.
        installResolver(Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera")
        var answer: Array<Uri>? = null
        chrome.onShowFileChooser(activity.binding.webViewMain, ValueCallback { answer = it }, imageParams)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/9")))
        assertEquals(listOf(Uri.parse("content://media/9")), answer!!.toList())
    }

    /**
     * A single-file request that accepts images only, with capture off; createIntent returns an
     * empty Intent.
     */
    private val imageParams = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent()
    }

    @Test
    fun fileChooserOnAndroid9GivesTheCameraTheGrantedContentAddress() {
        val activity = start()
        val chrome = shadowOf(activity.binding.webViewMain).webChromeClient as MainWebChromeClient
        installResolver(Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Pictures, the public directory used here, is placed inside external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // Pictures inside it, as on a device
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field, so the chooser call sees API 28. The finally block restores
        // the real level even if the call throws, so code run later in this process sees it again.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            chrome.onShowFileChooser(activity.binding.webViewMain, ValueCallback {}, imageParams)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // The first initial intent is the camera capture, and its EXTRA_OUTPUT must be a content
        // URI under the app's provider authority.
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("content://kr.co.velterio.moms.provider", "${output.scheme}://${output.authority}")
    }
}
