/*
 * Runs one of many unrelated jobs chosen by an integer type code, casting target to the type that
 * branch expects, so a mismatched pair fails with ClassCastException only when run is called. The
 * jobs include persisting a preference queue, sending process pause and stop events, WebView back
 * navigation, activity recreation and emoji metadata loading, which lives in loadEmojiMetadata.
 * Any code without its own branch treats target as a ScheduledCall.
 */
package app.dispatch

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.k_2
import androidx.activity.l_2
import app.emoji.FontRequestConfig as FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.lifecycle.ProcessLifecycleState as ProcessLifecycleOwner
import async.PairTask
import sheet.SideSheetState as SideSheetBehavior
import com.google.android.material.timepicker.e_2
import com.journeyapps.barcodescanner.BarcodeView
import androidx.core.content.ContextCompat
import core.PreferencesQueue
import androidx.core.graphics.TypefaceCompatUtil
import inputs.DropdownDelegate
import inputs.IconDelegate
import io.selvedex.sdk.push.d_2
import io.selvedex.sdk.registry.c_2
import io.selvedex.sdk.o.b_2
import kr.co.velterio.moms.ui.LoadingActivity
import kr.co.velterio.moms.ui.MainActivity
import metadata.MetadataReader
import recreation.RecreateSupport
import recreation.RecreationCallbacks
import scan.ViewRef
import scanner.BarcodeTasks
import scheduling.ScheduledCall
import sheet.SettleTracker
import tasks.IndexedTask
import typeface.TypefaceFactory
import work.WorkTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

class DispatchRunnable(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as PreferencesQueue).let {
                // The queue's monitor is held for the whole walk so the saved string reflects one
                // queue state; ArrayDeque itself is not thread-safe.
                synchronized(it.internalQueue as ArrayDeque<*>) {
                    val editor = (it.sharedPreferences as SharedPreferences).edit()
                    val key = it.queueName as String
                    val buffer = StringBuilder()
                    for (string in it.internalQueue as ArrayDeque<*>) {
                        // Each element gets a trailing separator: items "a" and "b" with "," are
                        // saved as "a,b,".
                        buffer.append(string as String).append(it.itemSeparator as String)
                    }
                    editor.putString(key, buffer.toString()).commit()
                }
            }
            1 -> (target as IntentRequest).let {
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + it.intent.action + " finishing.")
                it.completion.setResult(null)
            }
            3 -> (target as WorkTask).let {
                // The wrapped task runs on the WorkTask's own executor, not on this thread.
                val task = IndexedTask(9, it)
                (it.executor as Executor).execute(task)
            }
            2 -> (target as View).apply {
                // The !! throws NullPointerException if the context yields no InputMethodManager;
                // SHOW_IMPLICIT keeps the request non-forced.
                val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> (target as FragmentActivity).apply {
                invalidateMenu()
            }
            4 -> (target as SettleTracker).apply {
                isOpeningOrClosing = false
                val behavior = bottomSheetBehavior as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // While the drag helper still reports movement, the animator is restarted for
                // another step; once it stops, a behavior that is still settling has its state
                // committed.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    startSettlingAnimator(sideSheet)
                } else if (behavior.state == 2) { // 2 is the settling state
                    behavior.setStateInternal(sideSheet)
                }
            }
            6 -> (target as k_2).apply {
                b?.run()
                b = null
            }
            7 -> l_2.a(target as l_2)
            8 -> loadEmojiMetadata()
            10 -> (target as IconDelegate).apply { schedule(true) }
            11 -> (target as DropdownDelegate).apply {
                // The callback receives the new popup visibility before isCreated is updated, so
                // during onVisibilityChanged isCreated still holds the previous value.
                val created = autoCompleteView.isPopupShowing
                onVisibilityChanged(created)
                isCreated = created
            }
            12 -> (target as e_2).m()
            9 -> (target as ProcessLifecycleOwner).apply {
                if (resumedCounter == 0) {
                    pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs zero started and a pause already sent, either here or in an
                // earlier run, so with both counters at zero the events go out as pause then stop.
                if (startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    stopSent = true
                }
            }
            13 -> (target as LoadingActivity).apply {
                navigateToMain()
            }
            14 -> (target as MainActivity).apply {
                // Going back needs history and a URL containing neither order result path; the
                // permission flag is set on a pending redirect even when the URL then blocks going
                // back.
                if (binding.webView.canGoBack()) {
                    if (client.redirectPending) isPermissionChecking = true
                    val url = binding.webView.url!!
                    if (!url.contains("/order/orderResult")) {
                        val giftUrl = binding.webView.url!!
                        if (!giftUrl.contains("/order/giftOrderResult")) {
                            binding.webView.goBack()
                        }
                    }
                }
            }
            15 -> (target as d_2).apply {
                b()
            }
            16 -> (target as b_2).apply {
                a()
            }
            17 -> c_2.i(target as c_2)
            18 -> (target as Activity).run {
                if (isFinishing) return@run
                val currentVersion = Build.VERSION.SDK_INT
                if (currentVersion >= 28) {
                    recreate()
                } else {
                    // On API 26 and 27 the activity is relaunched through the reflected method;
                    // any failure on that path falls back to a plain recreate
                    val isOAndroidVersion = currentVersion == 26 || currentVersion == 27
                    val relaunchMethod = RecreateSupport.relaunchMethod
                    // The reflective path is tried only when a performStop method or its fallback
                    // was found and, on API 26 or 27, the relaunch method too; otherwise control
                    // drops to the plain recreate.
                    if ((!isOAndroidVersion || relaunchMethod != null) &&
                        (RecreateSupport.performStopMethod != null || RecreateSupport.performStopFallbackMethod != null)
                    ) {
                        try {
                            val token = RecreateSupport.tokenField.get(this)
                            val activityThread = if (token != null) RecreateSupport.activityThreadField.get(this) else null
                            if (token != null && activityThread != null) {
                                val app = application
                                val callbacks = RecreationCallbacks(this)
                                // The callbacks are registered, and a task carrying them and the
                                // token is posted to the main handler, before the relaunch or
                                // recreate is invoked.
                                app.registerActivityLifecycleCallbacks(callbacks)
                                val mainHandler = RecreateSupport.mainHandler
                                mainHandler.post(PairTask(callbacks, token, 11, false))
                                try {
                                    if (isOAndroidVersion) {
                                        relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        recreate()
                                    }
                                } finally {
                                    // Posted from finally, so this task with the application and
                                    // callbacks is queued even when the relaunch throws.
                                    mainHandler.post(PairTask(app, callbacks, 12, false))
                                }
                                return@run
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Reached when reflection is unavailable, the token or thread is null, or any
                    // step threw; a successful reflective pass returns before this.
                    recreate()
                }
            }
            19 -> BarcodeTasks.runOn((target as ViewRef).view as BarcodeView)
            else -> (target as ScheduledCall).owner.apply {
                // The waiting flag is cleared before updateRunnable runs, so that call sees the
                // owner as no longer waiting.
                isWaitingToRun = false
                updateRunnable()
            }
        }
    }

    /**
     * Fetches the font, builds a typeface and a memory-mapped buffer, parses emoji metadata and
     * reports the repo or any failure to the callback, which is always read under mLock; cleanUp
     * follows either outcome once fetching starts.
     */
    private fun loadEmojiMetadata() {
        val loader = target as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
        synchronized(loader.mLock) {
            // With no callback registered, the method returns before fetching anything, and
            // cleanUp is not called on this path.
            if (loader.mCallback == null) return
        }
        try {
            val result = loader.retrieveFontInfo()
            val status = result.resultCode
            if (status == 2) {
                // the lock is taken but nothing else happens before the failure below
                synchronized(loader.mLock) {}
            }
            // Any non-zero code, 2 included, goes through the catch to onFailed: status 1 gives
            // "fetchFonts result is not OK. (1)".
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            }
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val font = TypefaceFactory.impl.createTypeface(loader.mContext, arrayOf(result), 0)
                val buffer = TypefaceCompatUtil.mmap(loader.mContext, null, result.uri)
                if (buffer == null || font == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    // The inner section ends in the inner finally and the outer one in the outer
                    // finally, so the pairs stay balanced when parsing throws.
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(font, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            synchronized(loader.mLock) {
                // The callback is re-read under the lock; if it was cleared meanwhile, the repo is
                // not delivered.
                loader.mCallback?.onLoaded(repo)
            }

            loader.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(loader.mLock) {
                loader.mCallback?.onFailed(throwable)
            }
            loader.cleanUp()
        }
    }
}
