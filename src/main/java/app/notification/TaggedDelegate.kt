/*
 * Wraps one target object behind many callback interfaces, with kind recording which role an
 * instance plays. Each constructor picks the kind and builds or stores the target, and each method
 * casts target to the type its role needs, so calling a method meant for another role throws.
 * Notification roles read a copied message Bundle through getString, which the typed getters and
 * getLocalizedString build on, or read SharedPreferences through the getInstance singleton.
 * Session roles run checkForegroundSession and handleSessionResume into startSession on a worker
 * thread, and push roles turn task results and exceptions into PushResult objects for a
 * TokenCallback or a main-thread dispatch.
 */
package app.notification

import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderLegacy
import app.analytics.ConsentParser
import app.analytics.EventLogListener
import app.analytics.EventLogger
import app.analytics.MeasurementFlags
import app.analytics.MeasurementRuntime
import app.analytics.NetworkResponseCallback
import app.analytics.SessionComponent
import app.base.PushResult
import app.client.PushClient
import app.compat.ContentInfoHelper
import app.content.ContentInfoWrapper
import app.dispatch.ResultDispatcher
import app.functions.PairMapper
import app.functions.ValueMapper
import app.functions.ValuePredicate
import app.dispatch2.DispatchRunnable
import app.holder.TaggedTriple
import app.inject.InstanceHolder
import app.inject.ValueProvider
import app.input.InputContentApi25
import app.objects.ObjectCompare
import app.push.PushRegistration
import app.push.TokenCallback
import app.push.PushConfig
import app.pushcore.PushLog
import app.pushcore.PushLogState
import app.registry.RequestRegistry
import app.sheet.SheetDialog
import app.sheet.SheetInsetsCallback
import app.tasks.TaskCompleteListener
import app.text.TextViewHelper
import app.threads.MainThread
import app.view.ContentPayload
import app.view.ContentPayloadBuilder
import app.view.InsetsListener
import app.view.WindowInsetsData

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.a_2

import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.n4
import com.google.android.gms.measurement.internal.b_2
import com.google.android.gms.measurement.internal.zzit
import com.google.android.gms.tasks.Task
import com.cynovio.android.push.CynoVioPushException
import com.cynovio.android.push.fcm.FirebaseMessageReceiver

import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.ExecutorService

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind 값에 따라 서로 다른 인터페이스 역할을 하는 다목적 위임 객체.
 * 실제 동작 대상은 `target` 에 보관된다.
 */
open class TaggedDelegate : EventLogListener, NetworkResponseCallback, ValueMapper, ValuePredicate, ContentPayloadBuilder,
    InsetsListener, a_2, TaskCompleteListener, ValueProvider, TokenCallback {

    /** delegate kind — 시그니처 중복 분기용. */
    @JvmField val kind: Int
    /** 위임 내부 객체. */
    @JvmField var target: Any? = null

    /** The wrapped listener (kind 23: the push token listener dispatch2 DispatchRunnable kind 1 reports to). */
    val listener: Any?
        get() = target

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(client: b_2, name: String?) {
        this.kind = 6
        this.target = client
    }

    constructor(receiver: FirebaseMessageReceiver?, config: PushConfig?) {
        this.kind = 21
        this.target = H1_2("push-api").c as ExecutorService
    }

    constructor(kind: Int, callback: Function1<*, *>) {
        this.kind = kind
        this.target = callback
    }

    /**
     * Kind 17 stores a copy of the bundle, so later changes to the caller's Bundle do not affect
     * getString, the typed getters or getAnalyticsData.
     */
    constructor(bundle: Bundle) {
        this.kind = 17
        this.target = Bundle(bundle)
    }

    constructor(view: TextView) {
        this.kind = 22
        this.target = TextViewHelper(view)
    }

    /**
     * Kind 14 passes this to the node provider, so the open lookupPosition, lookupIndex and
     * onCommand below answer its queries; this base class answers null or false unless a subclass
     * overrides them.
     */
    constructor() {
        this.kind = 14
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = NodeProviderApi26(this)
        } else {
            this.target = NodeProviderLegacy(this)
        }
    }

    /**
     * Kind 16 uses InputContentApi25 on API 25 and above, and otherwise keeps the three values in
     * a TaggedTriple tagged 8.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        this.kind = 16
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = InputContentApi25(contentUri, description, linkUri)
        } else {
            this.target = TaggedTriple(contentUri, description, linkUri, 8)
        }
    }

    /**
     * Kind 12 holds the builder that build, setExtras, setLinkUri and setFlags cast target back
     * to.
     */
    constructor(clip: ClipData, source: Int) {
        this.kind = 12
        this.target = ContentInfoHelper.createBuilder(clip, source)
    }

    companion object {
        /**
         * Holds the instance that getInstance creates on first use and returns on every later
         * call.
         */
        @JvmField var sInstance: TaggedDelegate? = null

        @JvmStatic
        fun ofNotiKey(notificationKey: String?): TaggedDelegate {
            // Only a key of exactly one character is parsed, so an empty, null or longer key gives
            // UNINITIALIZED; for example "ab" gives UNINITIALIZED without reading either
            // character.
            val consent = if (TextUtils.isEmpty(notificationKey) || notificationKey!!.length > 1) zzit.UNINITIALIZED
            else ConsentParser.fromChar(notificationKey[0])
            return TaggedDelegate(1, consent)
        }

        // "gcm.n.e" 또는 "gcm.notification.e" 값이 "1" 인지 확인
        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            // Accepts the flag under the short key or under the long key that the replace
            // produces, "gcm.notification.e".
            return "1" == data.getString("gcm.n.e") ||
                   "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Synchronized so concurrent first calls build only one instance; the Context passed on
         * the first call decides the preferences, and later contexts are ignored.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): TaggedDelegate {
            if (sInstance == null) {
                sInstance = TaggedDelegate(0, context.getSharedPreferences("com.pridalio.Notification.Preferences", Context.MODE_PRIVATE))
            }
            return sInstance!!
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title", while a
            // "gcm.notification." key is returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }

    /**
     * The contact list's row handler (TaggedDelegate(kind, Function1)): the wrapped callback gets the
     * tapped row's ContactModel.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /** The wrapped row callback, as a row binding's click listener (listeners.ClickListener kind 1) reads it. */
    val action: Any? get() = target

    /**
     * Checks the timeout against wall-clock time and, once it has expired, sets startNewSession so
     * a later resume also starts a session; a session starts here only if the process is currently
     * foreground.
     */
    fun checkForegroundSession() {
        val data = target as SessionComponent
        data.checkOnWorkerThread()
        val sessionPrefs = data.prefs()
        if (sessionPrefs.hasSessionTimedOut(System.currentTimeMillis())) {
            data.prefs().startNewSession.set(true)
            val localProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills the record for the calling process, so importance describes this app.
            ActivityManager.getMyMemoryState(localProcessInfo)
            if (localProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                data.log().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The order matters: the timeout check reads the stored last-active time before lastActiveTime
     * is overwritten with elapsedRealtime.
     */
    fun handleSessionResume(elapsedRealtime: Long, isSessionExtensionEnabled: Boolean) {
        val data = target as SessionComponent
        data.checkOnWorkerThread()
        data.checkInitialized()
        val sessionPrefs = data.prefs()
        if (sessionPrefs.hasSessionTimedOut(elapsedRealtime)) {
            data.prefs().startNewSession.set(true)
            n4.a()
            val internal = data.host as MeasurementRuntime
            if (internal.config.isEnabled(null, MeasurementFlags.sessionFlag)) {
                internal.sessionTracker().refresh()
            }
        }
        data.prefs().lastActiveTime.set(elapsedRealtime)
        // Reads the stored flag rather than the timeout result, so a flag left set by
        // checkForegroundSession or by an inactive startSession also starts a session here.
        if (data.prefs().startNewSession.get()) {
            startSession(elapsedRealtime)
        }
    }

    fun startSession(elapsedRealtime: Long) {
        val data = target as SessionComponent
        data.checkOnWorkerThread()
        val internal = data.host as MeasurementRuntime
        // Returning early leaves startNewSession untouched, so a flagged session is retried on the
        // next resume.
        if (!internal.isActive()) return
        data.prefs().lastActiveTime.set(elapsedRealtime)
        val now = SystemClock.elapsedRealtime()
        data.log().verbose.logValue(now, "Session started, time")
        // The session id is the start time in whole seconds; for example, 123456789 ms gives
        // 123456.
        val sid = elapsedRealtime / 1000L
        data.events().setUserProperty(elapsedRealtime, sid, "auto", "_sid")
        data.prefs().sessionId.set(sid)
        // Cleared only after the id is stored, so a session that does not reach this point stays
        // pending.
        data.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sid)
        data.events().logEvent(elapsedRealtime, bundle, "auto", "_s")
        val str = data.prefs().referrer.get()
        // The "_ssr" event is sent only when a referrer is stored; an empty or null referrer skips
        // it.
        if (!TextUtils.isEmpty(str)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", str)
            data.events().logEvent(elapsedRealtime, bundle2, "auto", "_ssr")
        }
    }

    /**
     * Forwards only the status, error and body to C with true first; the url and headers are not
     * passed on.
     */
    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as b_2).C(true, status, error, body)
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            // Kind 9 unpacks a two-element array into the pair mapper's two arguments; for
            // example, an array of three elements throws before the mapper is called.
            9 -> {
                val values = value as Array<*>
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                val first = values[0]
                val second = values[1]
                return (target as PairMapper).apply(first, second)
            }
            else -> return (target as Class<*>).cast(value)
        }
    }

    override fun onResult(result: PushResult?, token: PushRegistration?) {
        // Delivers to the listener of the PushClient held as the third element of the TaggedTriple
        // target, not to this delegate.
        ResultDispatcher.deliver(((target as TaggedTriple).third as PushClient).listener, result, token)
    }

    override fun build(): ContentPayload {
        // Wraps the built platform ContentInfo so callers receive a ContentPayload instead of the
        // platform type.
        return ContentPayload(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Hands the corruption exception to the wrapped callback and returns whatever value the
     * callback produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(exception: CorruptionException): Any? {
        return (target as Function1<CorruptionException, Any?>).invoke(exception)
    }

    open fun lookupPosition(index: Int): NodeInfo? = null

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, linkUri)
    }

    override fun get(): Any {
        // Reads the package name from the Context inside the held InstanceHolder, and throws with
        // an injection-style message if it is null.
        val packageName = ((target as InstanceHolder).instance as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun matches(value: Any?): Boolean {
        // Compares the incoming value with target through ObjectCompare.equal, with target as the
        // second argument.
        return ObjectCompare.equal(value, target)
    }

    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        // A non-empty origin is rejected; only calls without an origin are logged.
        if (!TextUtils.isEmpty(origin)) {
            val internal = target as EventLogger
            throw IllegalStateException("Unexpected call on client side")
        }
        val internal = target as EventLogger
        // The params are always recorded as an "_err" event with origin "auto" at the current
        // time, and the name argument is not used.
        internal.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    open fun lookupIndex(index: Int): NodeInfo? = null

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // A missing key gives false, and parseBoolean ignores case, so "1", "true" and "TRUE" are
        // true while "yes" is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // A missing or empty value gives null without logging; a value such as "abc" logs a
        // warning with the stripped key and also gives null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        // Same contract as getInteger: a missing value gives null quietly, and malformed JSON logs
        // the stripped key and gives null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsData?): WindowInsetsData? {
        val dialog = target as SheetDialog
        val previous = dialog.insetsCallback
        // The previous callback is removed first, so the behavior never keeps one whose insets are
        // out of date.
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous)
        }
        val created = SheetInsetsCallback(dialog.sheetView, insets)
        dialog.insetsCallback = created
        created.attachWindow(dialog.window)
        val behavior = dialog.behavior
        val current = dialog.insetsCallback
        val list = behavior.callbacks
        // The contains check keeps the callback from being added twice to the behavior's list.
        if (!list.contains(current)) {
            list.add(current)
        }
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }

    override fun onComplete(task: Task<*>) {
        // The token is read only when the task succeeded; the task's exception is passed along
        // either way.
        val token = if (task.isSuccessful) task.result as String? else null
        val result = H1_2(token, task.exception, 14, false)
        val owner = target as TaggedDelegate
        // The result is posted to the main thread for the owning delegate, whose wrapped listener
        // it is reported to.
        MainThread.post(DispatchRunnable(1, owner, result))
    }

    // 직접 값이 없으면 "_loc_key" 리소스와 "_loc_args" 인자로 지역화 문자열을 만든다
    fun getLocalizedString(resources: Resources, packageName: String?, key: String): String? {
        val direct = getString(key)
        if (!TextUtils.isEmpty(direct)) {
            return direct
        }
        // The derived keys also start with "gcm.n.", so getString applies its long-prefix fallback
        // to them too.
        val locKey = getString(key + "_loc_key")
        val empty = TextUtils.isEmpty(locKey)
        var localized: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name in packageName; the
            // method then logs and returns null.
            if (identifier == 0) {
                Log.w("NotificationParams",
                    stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val array = getJSONArray(key + "_loc_args")
                val args: Array<String?>?
                if (array == null) {
                    args = null
                } else {
                    val length = array.length()
                    args = arrayOfNulls(length)
                    for (index in 0 until length) {
                        // optString turns each JSON element into text; for example, ["3", 4]
                        // becomes the arguments "3" and "4".
                        args[index] = array.optString(index)
                    }
                }
                if (args == null) {
                    // Without an args array the resource is returned as is, with no formatting
                    // step.
                    localized = resources.getString(identifier)
                } else {
                    try {
                        localized = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams",
                            "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args)
                                + " Default value will be used.", e)
                    }
                }
            }
        }
        return localized
    }

    // "gcm.n." 키가 없으면 "gcm.notification." 키로 다시 찾는다
    fun getString(key: String): String? {
        // For example, "gcm.n.title" that is absent falls back to "gcm.notification.title" when
        // that key exists; keys with other prefixes are looked up only as given.
        var lookupKey = key
        val data: BaseBundle = target as Bundle
        if (!data.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val altKey: String
            if (!lookupKey.startsWith("gcm.n.")) {
                altKey = lookupKey
            } else {
                altKey = lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (data.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        // If neither form is present, the original key is read and the result is null.
        return data.getString(lookupKey)
    }

    fun onPushFailure(exception: CynoVioPushException) {
        // Error code 40401 is reported as result code 105, and every other code as 104; no
        // registration is passed.
        val code = if (exception.code == 40401) 105 else 104
        val result = PushResult(exception.message, code, exception)
        (target as TokenCallback).onResult(result, null)
    }

    fun onPushSuccess(value: Any?) {
        // A success always carries code 0 and "SUCCESS" together with the registration, which may
        // be null.
        val token = value as PushRegistration?
        val result = PushResult(0, "SUCCESS")
        (target as TokenCallback).onResult(result, token)
    }

    fun recordRequest(requestUrl: String?, requestBody: String?) {
        synchronized(PushLogState.current.lock) {}
        val map = HashMap<String, String?>()
        map["requestUrl"] = requestUrl
        map["requestBody"] = requestBody
        val entries = RequestRegistry.entries
    }

    fun getDefaultOptions(): NotificationOptions? {
        // target is the SharedPreferences that getInstance stores; a missing "default-options"
        // entry gives null.
        val string = (target as SharedPreferences).getString("default-options", null) ?: return null
        try {
            return NotificationOptions(JSONObject(string))
        } catch (e: JSONException) {
            PushLog.error("NotificationPreferences", "Failed to get default notification options", e)
            return null
        }
    }

    // "google.c.a." 키와 "from" 만 남긴 복사본
    fun getAnalyticsData(): Bundle {
        val data = target as Bundle
        val bundle = Bundle(data)
        // Iterates over the original's keys while removing from the copy, so the set being
        // iterated is never modified during the loop.
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Reports every action as not handled unless a subclass overrides it.
     */
    open fun onCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }
}
