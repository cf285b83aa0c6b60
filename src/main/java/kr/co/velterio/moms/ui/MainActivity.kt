/*
 * Hosts the app's web front end in a single WebView and connects it to native permission prompts,
 * push-subscription state and incoming deep links. onCreate builds the WebView, picks the first
 * URL from the launch intent, and shows startup dialogs based on stored flags. Later links arrive
 * through onNewIntent and end up in loadLink, which keeps same-host URLs in the WebView and hands
 * every other URL to an external app. Push state is kept under the stored PUSH_DECLINED_AT value:
 * -1 means never set, 0 means enabled, and a positive value is the time of the decline. Changes to
 * push state are also sent through updateSubscription and reported to the page through javascript:
 * URLs.
 */
package kr.co.velterio.moms.ui

import app.ui.binding.WebViewBindingBase
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ConfirmFragment
import app.dialog.FullScreenDialogFragment
import app.dialog.NotificationDialog
import dialog.OldMomsDialog
import app.dialog.PopupDialog
import dialog.UpdateDialog
import kr.co.velterio.moms.R
import kr.co.velterio.moms.permission.PermissionResultListener
import permissions.PermissionRequest
import app.resource.ResourceLoaderFactory
import tracking.AdBrixTracker
import util.DateUtils
import app.webclient.MainWebChromeClient
import app.webclient.WebAppClient

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebSettings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.bumptech.glide.Glide
import com.pci.beacon.DispatchTimerTask

import io.selvedex.sdk.component.AbxLog
import io.selvedex.sdk.domain.model.SubscriptionStatus

import java.net.URLDecoder
import java.util.Date
import java.util.Timer

import kotlin.math.absoluteValue

/**
 * Implements LifecycleObserver so that onEnterBackground can be registered with the process
 * lifecycle in onCreate.
 */
class MainActivity: AppCompatActivity(), LifecycleObserver {

    lateinit var client: WebAppClient
    /**
     * Assigned in onCreate; every push and permission flag below is read from its
     * getPermissionPrefs(), so none of those methods may run before onCreate.
     */
    lateinit var permissionSharedPref: ResourceLoaderFactory

    private lateinit var timer : Timer
    private lateinit var backPressTask : DispatchTimerTask

    private var backPressedTime: Long = 0

    /**
     * Lazy and not thread-safe, so it must be first touched on the main thread; onCreate touches
     * it first through setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate<WebViewBindingBase>(layoutInflater, R.layout.activity_main, null, false)
    }


    private var initialUrl = ""
    /**
     * Every subscription status built in this class comes from this one builder, which starts with
     * the informative-notification flag UNSUBSCRIBED.
     */
    val subscriptionBuilder = SubscriptionStatus.Builder()
        .setInformativeNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)

    private val backPressInterval = 500L

    /**
     * Both launchers are registered as properties because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaPickResultHandler(this, 0)::onActivityResult)
    val requestLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), MediaPickResultHandler(this, 1)::onActivityResult)
    var isPermissionChecking = false



    /**
     * The image picker only opens once the media permission is granted; a denial does nothing.
     */
    fun openMedia() {
        checkMediaPermission({ requestLauncher.launch("image/*") }, { })
    }

    fun reloadWebView() {
        binding.webViewMain.reload()
    }


    fun allowMobileNoti() {
        // Below API 33 notifications need no runtime permission, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                "예시 앱에서 알림을 받도록 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.",
                ::allowMobileNotiGranted,
                ::allowMobileNotiDenied
            )
        }
    }

    fun setPushEnabled(enabled: Boolean) {
        // Enabling applies at once, while disabling first asks for confirmation through a
        // non-cancelable popup.
        if (enabled) {
            enablePush()
        } else {
            supportFragmentManager.beginTransaction().apply {
                val dialog = PopupDialog().apply {
                    isCancelable = false
                    headline = this@MainActivity.getString(R.string.popup_off_push)
                    cancelLabel = "취소"
                    confirmLabel = "확인"
                    // Inside apply, this is the dialog, so each callback gets the dialog it
                    // belongs to and can dismiss it.
                    cancelCallback = { preventPushOffCancel(this@MainActivity, this) }
                    confirmCallback = { preventPushOffConfirm(this@MainActivity, this) }
                }
                add(dialog, null)
                commit()
            }
        }
    }

    fun checkMediaPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // The permission set depends on the API level: API 33+ asks for READ_MEDIA_IMAGES, API
        // 29–32 asks for read access only, and older devices also ask for write storage.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        checkPermissions(
            permissions,
            "예시 앱에서 미디어에 접근하도록 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.",
            onGranted,
            onDenied
        )
    }

    fun checkPermissions(permissions: Array<String>, deniedMessage: String, onGranted: () -> Unit, onDenied: () -> Unit) {
        val request = PermissionRequest()
        request.context = this
        // Copies the caller's array, so later changes by the caller don't affect the request.
        request.permissions = permissions.toList().toTypedArray()
        request.deniedMessage = deniedMessage
        // Turns the single granted flag into a call to exactly one of the two callbacks.
        val listener = PermissionResultListener { granted: Boolean ->
            if (granted) onGranted() else onDenied()
        }
        try {
            request.listener = listener
            request.check()
        } catch (e: Throwable) {
            // If check throws, the error is only printed, and neither onGranted nor onDenied runs.
            e.printStackTrace()
        }
    }

    fun enablePush() {
        // A stored 0 already means push is enabled, so this returns early and skips a repeated
        // subscription update; -1 and any decline timestamp go on to be overwritten with 0.
        if (permissionSharedPref.getPermissionPrefs().getLong("PUSH_DECLINED_AT", -1L) == 0L) return
        permissionSharedPref.getPermissionPrefs().edit()?.putLong(
            "PUSH_DECLINED_AT", 0
        )?.apply()
        updateSubscription(
            subscriptionBuilder
                .setMarketingNotificationFlag(SubscriptionStatus.Type.SUBSCRIBED)
                .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.SUBSCRIBED)
                .build())
    }

    fun showUpdateDialog(isRequired: String, url: String) {
        // Only the exact string Y makes the update mandatory; any other value, including an empty
        // one, shows the optional popup that has a later button.
        if(isRequired == "Y") {
            supportFragmentManager.beginTransaction().apply {
                val dialog = UpdateDialog().apply {
                    isCancelable = false
                    headline = this@MainActivity.getString(R.string.update_mandatory)
                    confirmLabel = "업데이트"
                    confirmCallback = { mandatoryUpdateConfirm(this@MainActivity, url, this) }
                }

                add(dialog, null)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                val dialog = PopupDialog().apply {
                    isCancelable = false
                    headline = this@MainActivity.getString(R.string.popup_update)
                    cancelLabel = "나중에"
                    confirmLabel = "업데이트"
                    cancelCallback = { optionalUpdateCancel(this@MainActivity, this) }
                    confirmCallback = { optionalUpdateConfirm(this@MainActivity, url, this) }

                }
                add(dialog, null)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        // 이전 클릭과의 시간 간격이 backPressInterval 이내여야 실행되도록 한다.
        if (backPressedTime + backPressInterval < System.currentTimeMillis()) {
            backPressedTime = System.currentTimeMillis()
            // Only one pending timer is kept, so a slow series of presses never leaves several
            // DispatchTimerTask runs queued.
            if (::timer.isInitialized) timer.cancel()
            timer = Timer()
            // Passes 1 and this activity to the task, which runs after backPressInterval unless a
            // second press cancels the timer first.
            backPressTask = DispatchTimerTask(1, this)
            timer.schedule(backPressTask, backPressInterval)
        } else {
            if (backPressedTime + backPressInterval >= System.currentTimeMillis()) {
                timer.cancel()
                val dialog = ConfirmFragment()
                supportFragmentManager.beginTransaction().apply {
                    dialog.openExpanded()
                    dialog.isCancelable = false
                    dialog.headline = getString(R.string.exit_headline)
                    dialog.body = getString(R.string.exit_action)
                    dialog.cancelLabel = getString(R.string.exit_cancel)
                    dialog.confirmLabel = getString(R.string.exit_confirm)
                    // Confirming moves the whole task to the background instead of finishing the
                    // activity; super.onBackPressed is never called.
                    dialog.confirmCallback = { moveTaskToBack(true) }
                    dialog.cancelCallback = { dialog.dismiss() }
                    add(dialog, null)
                    commit()
                }
            }
            // Resetting to 0 means the next press starts a new two-press sequence.
            backPressedTime = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the client is built, because the client gets
        // binding.imageLoading.
        setContentView(binding.root)

        client = WebAppClient(this, binding.imageLoading, this)

        // Assigned before any flag below is read, because the lateinit would throw if it were read
        // first.
        permissionSharedPref = ResourceLoaderFactory(applicationContext, 0)
        // Observes the process lifecycle rather than this activity, so ON_STOP fires only when the
        // whole app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        if(isOldMomsInstalled()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog = OldMomsDialog().apply {
                    openExpanded()
                    isCancelable = false
                    headline = this@MainActivity.getString(R.string.old_moms_action)
                    // The dialog has only a confirm action, which just dismisses it.
                    body = this@MainActivity.getString(R.string.old_moms_replace)
                    confirmCallback = { dismiss() }
                }
                add(dialog, null)
                commit()
            }
        }

        // The intro shows while this flag is true or missing; permissionIntroCallback stores false
        // so that it isn't shown again.
        if (permissionSharedPref.getPermissionPrefs().getBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", true)) {
            supportFragmentManager.beginTransaction().apply {
                val callback = ShowPermissionIntro(this@MainActivity)
                val dialog = FullScreenDialogFragment().apply {
                    onDismiss = callback
                }
                add(dialog, null)
                commit()
            }
        }

        intent?.let {
            // An intent without a link extra leaves initialUrl empty, so the base URL is loaded
            // later.
            initialUrl = if (it.hasExtra("link")) it.getStringExtra("link")!! else ""
        }



        Glide.with(binding.root).load(getDrawable(R.drawable.spinner)).into(binding.imageLoading)

        binding.webViewMain.apply {
            // Exposes WebBridge to page scripts under the name momsBridge; the page can reach only
            // its @JavascriptInterface methods.
            addJavascriptInterface(WebBridge(this@MainActivity, this@MainActivity), "momsBridge")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.databasePath = context.filesDir.path + "/" + context.packageName + "/databases/"

            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // HTTP subresources on HTTPS pages are blocked.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.allowContentAccess = true
            // Appends pipe-separated fields to the default agent: the app's string resource
            // followed by @APP, a fixed app version, the device model and the SDK level.
            settings.userAgentString = "${settings.userAgentString}|${getString(R.string.useragent_moms)}@APP|1.2.1|${Build.MODEL}|${Build.VERSION.SDK_INT}"

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Third-party cookies are allowed only for this WebView.
            cookieManager.setAcceptThirdPartyCookies(binding.webViewMain, true)

            webViewClient = client
            webChromeClient = MainWebChromeClient(this@MainActivity, binding.webViewMain)
            val action = intent?.action
            val uri = intent?.data
            // A VIEW intent ignores initialUrl and chooses by URI path. A callback path forwards
            // its encoded query to redirectUrl, the tracker path is decoded by loadTrackerLink,
            // and any other VIEW intent loads baseUrl.
            if (action == Intent.ACTION_VIEW) {
                if (uri != null && googleCallbackPath == uri.path) {
                    // If the callback URI has no query, nothing is loaded at all.
                    uri.encodedQuery?.let { query ->
                        loadUrl(redirectUrl + query)
                    }
                } else if (uri != null && dfineryCompletePath == uri.path) {
                    loadTrackerLink(uri)
                } else {
                    loadUrl(baseUrl)
                }
            } else {
                // Only a link on the base host and scheme becomes the first page. Example: a link
                // extra on another host loads baseUrl and also opens that link externally.
                val loadUrl = if (initialUrl == "" || !isAppUrl(initialUrl)) baseUrl else initialUrl
                if (initialUrl != "" && loadUrl != initialUrl) openExternally(initialUrl)
                loadUrl(loadUrl)
                // 쿠키 값은 남기지 않고 쿠키 존재 여부만 로그로 출력합니다.
                CookieManager.getInstance().getCookie(baseUrl)?.let {
                    Log.d("WebViewCookies", "Cookies present for $baseUrl")
                }
            }
        }

        val pushDeclinedLong = permissionSharedPref.getPermissionPrefs().getLong("PUSH_DECLINED_AT", -1L)
        // Shows a reminder popup at least three calendar months after a decline; 0 (enabled) and
        // -1 (never set) skip it.
        pushDeclinedLong.let { pushDeclinedDate ->
            if (pushDeclinedDate > 0) {
                val declinedPushLocalDate = DateUtils.toLocalDate(Date(pushDeclinedDate))
                val nowLocalDate = DateUtils.toLocalDate(Date())
                // 알림 거절 시점과 현재 사이의 개월 수 차이
                val timeIntervalFromDeclined = declinedPushLocalDate?.let {
                    // Compares month indexes of the form year × 12 + month. Example: a decline in
                    // month 11 of year Y and a check in month 2 of year Y+1 give (Y+1)·12+2 −
                    // (Y·12+11) = 3, which shows the popup; days in the month are ignored.
                    nowLocalDate!!.monthValue.plus(nowLocalDate.year * 12)
                        .minus(declinedPushLocalDate.monthValue + declinedPushLocalDate.year * 12).absoluteValue
                }
                if (timeIntervalFromDeclined != null && timeIntervalFromDeclined >= 3) {
                    supportFragmentManager.beginTransaction().apply {
                        val dialog = PopupDialog().apply {
                            isCancelable = false
                            headline = this@MainActivity.getString(R.string.popup_declined_push)
                            cancelLabel = "취소"
                            confirmLabel = "확인"
                            cancelCallback = { declinedPushCancel(this@MainActivity, this) }
                            confirmCallback = { declinedPushConfirm(this@MainActivity, this) }
                        }
                        add(dialog, null)
                        commit()
                    }
                }
            }
        }
    }

    private fun isOldMomsInstalled(): Boolean {
        // getPackageInfo throws NameNotFoundException when no package with that name is visible,
        // and that case is mapped to false.
        return try {
            packageManager.getPackageInfo("kr.co.haimarrow.moms", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 권한 안내를 다시 띄우지 않도록 저장한 뒤 알림 권한을 확인한다.
    private fun permissionIntroCallback() {
        permissionSharedPref.getPermissionPrefs().edit()?.putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", false)?.apply()
        // On API 33+ this leads to the system permission prompt; below that it may show the in-app
        // notification dialog.
        checkNotiPermission()
    }


    private fun allowMobileNotiGranted() {
        onNotiPermissionGranted(this)
    }

    private fun allowMobileNotiDenied() {
        onNotiPermissionDenied(this)
    }


    private fun checkNotiPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                "예시 앱에서 알림을 받도록 하려면 [설정]에 들어가서 권한을 허용해 주시기 바랍니다.",
                { onNotiPermissionGranted(this) },
                { onNotiPermissionDenied(this) }
            )
        } else {
            // Below API 33 the in-app dialog is shown at most once; the flag is set as soon as the
            // dialog is committed, before the user answers.
            if (!permissionSharedPref.getPermissionPrefs().getBoolean("IS_PUSH_NOTIFIED", false)) {
                supportFragmentManager.beginTransaction().apply {
                    val dialog = NotificationDialog().apply {
                        isCancelable = false
                        headline = this@MainActivity.getString(R.string.push_notification_head)
                        body = this@MainActivity.getString(R.string.push_notification_body)
                        cancelLabel = "허용 안함"
                        confirmLabel = "허용"
                        // The cancel and confirm callbacks receive this activity and the dialog
                        // being built.
                        cancelCallback = UnderTiramisuUnsubscribe(this@MainActivity, this)
                        confirmCallback = UnderTiramisuSubscribe(this@MainActivity, this)
                    }
                    add(dialog, NotificationDialog::class.java.simpleName)
                    commit()
                }
                permissionSharedPref.getPermissionPrefs().edit()?.putBoolean("IS_PUSH_NOTIFIED",true)?.apply()
            }
        }
        // Runs right away in both branches, without waiting for the permission answer.
        reloadWebView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        // Tells the page that the app went to the background by calling its incomingBackGround
        // function with the argument android.
        binding.webViewMain.loadUrl("javascript:incomingBackGround('android')")
    }


    private fun mandatoryUpdateConfirm(activity: MainActivity, url: String, dialog: UpdateDialog) {
        // The mandatory dialog is not dismissed here and cannot be cancelled, so it is still
        // showing when the user comes back.
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    private fun optionalUpdateCancel(activity: MainActivity, dialog: PopupDialog) {
        dialog.dismiss()
    }

    private fun optionalUpdateConfirm(activity: MainActivity, url: String, dialog: PopupDialog) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    private fun preventPushOffCancel(activity: MainActivity, dialog: PopupDialog) {
        activity.reloadWebView()
        dialog.dismiss()
    }

    /**
     * Turns push off: it sends an unsubscribed status, records the decline time if none is stored,
     * tells the page N and reloads the WebView.
     */
    private fun preventPushOffConfirm(activity: MainActivity, dialog: PopupDialog) {
        val subscriptionStatus = subscriptionBuilder
            .setMarketingNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
            .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
            .build()
        updateSubscription(subscriptionStatus)
        onPushDeclined(activity)
        sendMobileNotiStatus(activity, "N")
        activity.reloadWebView()
        dialog.dismiss()
    }

    private fun declinedPushConfirm(activity: MainActivity, dialog: PopupDialog) {
        // enablePush stores 0, so the three-month reminder in onCreate stops showing until push is
        // declined again.
        activity.enablePush()
        dialog.dismiss()
    }

    private fun declinedPushCancel(activity: MainActivity, dialog: PopupDialog) {
        val subscriptionStatus = subscriptionBuilder
            .setMarketingNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
            .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
            .build()
        // Unlike preventPushOffConfirm, this does not call onPushDeclined, so the stored decline
        // time is left for DeclinedUserTimestampSave to handle.
        updateSubscription(subscriptionStatus)
        sendMobileNotiStatus(activity, "N")
        DeclinedUserTimestampSave(activity, dialog).invoke()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later calls to getIntent see this one instead of the
        // launch intent.
        setIntent(intent)

        // 딥링크 이벤트를 Adbrix로 전달
        try {
            // Any exception from the tracker calls is logged through AbxLog.e and ignored, so link
            // handling below always runs.
            if (!AdBrixTracker.isDisabled()) {
                val tracker = AdBrixTracker.instance
                tracker.a_4 = applicationContext
                if (!tracker.j()) {
                    val pushController = tracker.b as io.selvedex.sdk.d.d_2
                    pushController.a(io.selvedex.sdk.d.d_2.c_2.DEEPLINK, this)
                }
            }
        } catch (e: Exception) {
            AbxLog.e(e, false)
        }


        if (intent != null && intent.data != null) {
            val action = intent.action
            val uri = intent.data

            if (Intent.ACTION_VIEW == action && uri != null) {
                // The two path checks are separate ifs, not else-if, and a VIEW URI matching
                // neither of them leaves the current page as it is.
                if (googleCallbackPath == uri.path) {
                    uri.encodedQuery?.let { query ->
                        binding.webViewMain.loadUrl(redirectUrl + query)
                    }
                }
                if (dfineryCompletePath == uri.path) {
                    loadTrackerLink(uri)
                }
            }
        } else if (intent != null && intent.hasExtra("link")) {
            loadLink(intent.getStringExtra("link")!!)
        }
    }

    private fun loadTrackerLink(uri: Uri) {
        uri.encodedQuery?.let { query ->
            if(uri.getQueryParameter(selvedexPushSimbol)!= null) {
                // With an abx_tid parameter, the link value ends just before &abx_tid. Example:
                // link=a%2Fb&abx_tid=7 decodes to a/b. Without link=, substringAfter returns the
                // whole query.
                val decodedQuery = URLDecoder.decode(query.substringAfter("link=").substringBefore("&abx_tid"), "UTF-8")
                loadLink(decodedQuery)
            } else {
                val decodedQuery = URLDecoder.decode(query.substringAfter("link="), "UTF-8")
                loadLink(decodedQuery)
            }
        }
    }

    private fun isAppUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(baseUrl)
        // Scheme and host must both match baseUrl, ignoring case, while the path and port are not
        // checked. An http link to the same host is therefore treated as external.
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            uri.host != null && uri.host.equals(base.host, ignoreCase = true)
    }

    private fun openExternally(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // If no app can open the link, a warning is logged and the link is dropped.
            Log.w("MainActivity", "No activity to open link", e)
        }
    }

    /**
     * Every deep link goes through here, so only same-host pages are ever loaded into the
     * JavaScript-bridged WebView.
     */
    private fun loadLink(url: String) {
        if (isAppUrl(url)) {
            binding.webViewMain.loadUrl(url)
        } else {
            openExternally(url)
        }
    }

    companion object {
        private const val baseUrl = "https://online.shop.example/"
        private const val redirectUrl = "https://online.shop.example/member/oauth2/googleLoginCallback?"
        private const val googleCallbackPath = "/googleLoginCallback"
        private const val dfineryCompletePath = "//dfinery.io"
        private const val selvedexPushSimbol = "abx_tid"
        const val REQUEST_CODE = 100
        const val PUSH_REQUEST_CODE = 101

        /**
         * Gives code outside this class access to the private checkNotiPermission.
         */
        fun checkNotiPermission(activity: MainActivity) = activity.checkNotiPermission()

        fun updateSubscription(subscriptionStatus: SubscriptionStatus) {
            try {
                val noOpCallback = NoOpCallback()
                // Errors from the tracker are logged and swallowed, so a failed update never
                // reaches the caller.
                AdBrixTracker.instance.a(subscriptionStatus, noOpCallback)
            } catch (e: Exception) {
                AbxLog.e(e, false)
            }
        }

        fun sendMobileNotiStatus(activity: MainActivity, isEnabled: String) {
            // Calls the page's webIsMobileNotiEnabled function with the value in single quotes,
            // for example webIsMobileNotiEnabled('N').
            activity.binding.webViewMain
                .loadUrl("javascript:webIsMobileNotiEnabled('$isEnabled')")
        }

        private fun onNotiPermissionGranted(activity: MainActivity) {
            activity.enablePush()
        }

        private fun onNotiPermissionDenied(activity: MainActivity) {
            onPushDeclined(activity)
        }

        private fun pushNotiConfirmCallback(activity: MainActivity, dialog: NotificationDialog) {
            activity.enablePush()
            dialog.dismiss()
        }

        private fun pushNotiCancelCallback(activity: MainActivity, dialog: NotificationDialog) {
            onPushDeclined(activity)
            dialog.dismiss()
        }


        fun onPushDeclined(activity: MainActivity) {
            // Records a decline only when push is enabled (0) or never set (-1); an existing
            // decline time is kept, so the three-month count in onCreate starts from the first
            // decline.
            if (activity.permissionSharedPref.getPermissionPrefs().getLong("PUSH_DECLINED_AT", -1L) == 0L || activity.permissionSharedPref.getPermissionPrefs().getLong("PUSH_DECLINED_AT", -1L) == -1L) {
                activity.permissionSharedPref.getPermissionPrefs().edit()?.putLong("PUSH_DECLINED_AT", Date().time)?.apply()

                val status = activity.subscriptionBuilder
                    .setMarketingNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED)
                    .setMarketingNotificationFlagForPushChannel(SubscriptionStatus.Type.UNSUBSCRIBED)
                    .build()
                // The unsubscribed status is sent only when a new decline time is stored.
                updateSubscription(status)
            }
        }
    }
}
