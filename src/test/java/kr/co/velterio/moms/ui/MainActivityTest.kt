/*
 * Exercises MainActivity's page setup, its link handling and the dialogs around them under
 * Robolectric. Most cases start through startIntroDone, which stores false in
 * IS_PERMISSION_INTRO_ALREADY_NOTIFIED so that the permission intro is skipped. The cases then
 * find shown fragments by type and click buttons by their label text. Push consent lives in
 * PUSH_DECLINED_AT in the same preferences: 0 after allowing, and a positive epoch time after a
 * decline. A turn-off reaches the page as a javascript: URL. SDK level, stored times and the
 * process lifecycle are set by hand where a case needs them.
 */
package kr.co.velterio.moms.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog.ConfirmFragment
import app.dialog.FullScreenDialogFragment
import app.dialog.NotificationDialog
import app.dialog.PopupDialog
import dialog.OldMomsDialog
import dialog.UpdateDialog
import java.time.LocalDate
import java.time.ZoneId
import kr.co.velterio.moms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file that LinkActivityTest writes; mode 0 is MODE_PRIVATE.
     */
    private val prefs = app.getSharedPreferences("PREFS_NAME_PERMISSION", 0)

    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** A start after the permission intro was shown once. */
    private fun startIntroDone(intent: Intent? = null): MainActivity {
        // false means the intro was already shown. commit writes synchronously, so the activity
        // built next reads the flag.
        prefs.edit().putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", false).commit()
        return start(intent)
    }

    /**
     * Only fragments still added count, so a fragment that is in the list but no longer attached
     * reads as not shown.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }

    /**
     * Unlike AppStart's version, this keeps hidden and empty TextViews in layout order, so the
     * exact-list checks below see every label.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the dialog's button with the given label. */
    private fun click(fragment: Fragment, label: String) {
        // Returns the first TextView whose text equals the label, searching depth-first; a missing
        // label fails on the !! below.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(fragment.requireView())!!.performClick()
        // Runs the work the click posted to the main looper, such as a dismissal or a started
        // activity, before the checks.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Granted before the first start in the intro case, so nothing there is denied and the stored
     * decline is expected to stay 0.
     */
    private fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS
    )

    private fun lastUrl(activity: MainActivity) = shadowOf(activity.binding.webViewMain).lastLoadedUrl

    @Test
    fun mainScreenLoadsShopWithBridgeAndAppUserAgent() {
        val activity = startIntroDone()
        val web = activity.binding.webViewMain
        assertEquals("https://online.shop.example/", lastUrl(activity))
        assertTrue(shadowOf(web).getJavascriptInterface("momsBridge") is WebBridge)
        // The user agent must contain the marker, the app version 1.2.1 and the | separators in
        // exactly this sequence.
        assertTrue(web.settings.userAgentString.contains("|MOMS@APP|1.2.1|"))
        // The page may never load http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        assertTrue(shadowOf(web).webViewClient is app.webclient.WebAppClient)
        assertTrue(shadowOf(web).webChromeClient is app.webclient.MainWebChromeClient)
        // No old-app dialog appears unless the old package is installed.
        assertNull(activity.shown<OldMomsDialog>())
    }

    @Test
    fun linkExtraLoadsAppUrlAndOpensOthersOutside() {
        val inApp = startIntroDone(Intent(app, MainActivity::class.java).putExtra("link", "https://online.shop.example/event/1"))
        assertEquals("https://online.shop.example/event/1", lastUrl(inApp))

        val outside = startIntroDone(Intent(app, MainActivity::class.java).putExtra("link", "https://elsewhere.example/x"))
        // A link off the shop host leaves the page at the shop root and is opened in an outside
        // VIEW activity.
        assertEquals("https://online.shop.example/", lastUrl(outside))
        assertEquals("https://elsewhere.example/x", shadowOf(outside).nextStartedActivity.dataString)
    }

    @Test
    fun oldAppInstalledShowsItsTextsAndClosesOnConfirm() {
        // Installing this package name is what makes the old-app dialog appear on start.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "kr.co.haimarrow.moms" })
        val activity = startIntroDone()
        val dialog = activity.shown<OldMomsDialog>()!!
        val shown = texts(dialog.requireView())
        assertTrue(shown.contains(app.getString(R.string.old_moms_action)))
        assertTrue(shown.contains(app.getString(R.string.old_moms_replace)))
        click(dialog, "확인")
        assertNull(activity.shown<OldMomsDialog>())
        // A second start shows the dialog again, so confirming stores no choice, and the other
        // button also closes it.
        val again = startIntroDone()
        click(again.shown<OldMomsDialog>()!!, "취소")
        assertNull(again.shown<OldMomsDialog>())
    }

    @Test
    fun permissionIntroThenNotificationRequestOnApi33() {
        grantAll()
        // With no flag stored, the intro appears.
        val activity = start()
        val intro = activity.shown<FullScreenDialogFragment>()!!
        intro.requireView().findViewById<View>(R.id.button).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.shown<FullScreenDialogFragment>())
        // Read with a default of true, so false proves the button press wrote false.
        assertFalse(prefs.getBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", true))
        assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))
        // shown once: the next start goes straight to the page
        assertNull(start().shown<FullScreenDialogFragment>())
    }

    @Test
    fun deniedNotificationPermissionRecordsTheDecline() {
        val activity = startIntroDone()
        // At this test's SDK level, the check is expected to request POST_NOTIFICATIONS at
        // runtime, which the next line reads back.
        MainActivity.checkNotiPermission(activity)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Returns a denial the way the system would, after which a decline time is expected to be
        // stored.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(prefs.getLong("PUSH_DECLINED_AT", -1L) > 0)
    }

    @Test
    fun belowApi33NotificationDialogAsksOnceAllowAndDeny() {
        val activity = startIntroDone()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is overwritten by reflection to take the path for levels below 33, and it is
        // restored in finally so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            MainActivity.checkNotiPermission(activity)
            ShadowLooper.idleMainLooper()
            val dialog = activity.shown<NotificationDialog>()!!
            assertTrue(texts(dialog.requireView()).contains(app.getString(R.string.push_notification_head)))
            // The deny label stores a positive decline time and closes the dialog.
            click(dialog, "허용 안함")
            assertTrue(prefs.getLong("PUSH_DECLINED_AT", -1L) > 0)
            assertNull(activity.shown<NotificationDialog>())

            MainActivity.checkNotiPermission(activity) // asked once only
            ShadowLooper.idleMainLooper()
            assertNull(activity.shown<NotificationDialog>())

            // Clearing IS_PUSH_NOTIFIED is what lets the dialog show again, so that flag records
            // the one-time ask.
            prefs.edit().putBoolean("IS_PUSH_NOTIFIED", false).commit()
            MainActivity.checkNotiPermission(activity)
            ShadowLooper.idleMainLooper()
            click(activity.shown<NotificationDialog>()!!, "허용")
            // Allowing resets the decline time to 0.
            assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    private fun declinedMonthsAgo(months: Long) {
        // Midnight in the system zone a number of calendar months back, in epoch milliseconds; a
        // value of 3 sits exactly on the three-month mark.
        val at = LocalDate.now().minusMonths(months).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        prefs.edit().putLong("PUSH_DECLINED_AT", at).commit()
    }

    @Test
    fun declinedPushIsAskedAgainAfterThreeMonths() {
        declinedMonthsAgo(2)
        assertNull(startIntroDone().shown<PopupDialog>())

        // Two months back brings no reminder and three months back does, so the boundary lies
        // between them.
        declinedMonthsAgo(3)
        val activity = startIntroDone()
        val dialog = activity.shown<PopupDialog>()!!
        assertTrue(texts(dialog.requireView()).contains(app.getString(R.string.popup_declined_push)))
        click(dialog, "확인")
        // Confirming the reminder turns push back on by storing 0.
        assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))
    }

    @Test
    fun declinedPushCancelKeepsItOffAndAsksAgainOnlyThreeMonthsLater() {
        declinedMonthsAgo(4)
        val activity = startIntroDone()
        // Taken before the click. Cancel must store a new decline time no earlier than this, so
        // the next start, moments later, shows no reminder.
        val before = System.currentTimeMillis()
        click(activity.shown<PopupDialog>()!!, "취소")
        assertTrue(prefs.getLong("PUSH_DECLINED_AT", -1L) >= before)
        // Cancel also tells the page that notifications are off, through this javascript URL.
        assertEquals("javascript:webIsMobileNotiEnabled('N')", lastUrl(activity))
        assertNull(startIntroDone().shown<PopupDialog>())
    }

    @Test
    fun pushOnAndOffFromThePage() {
        val activity = startIntroDone()
        // Turning push on from the page clears the decline without any dialog.
        activity.setPushEnabled(true)
        assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))

        // Turning it off asks first: the decline is recorded and the page told only after
        // confirming.
        activity.setPushEnabled(false)
        ShadowLooper.idleMainLooper()
        val dialog = activity.shown<PopupDialog>()!!
        assertTrue(texts(dialog.requireView()).contains(app.getString(R.string.popup_off_push)))
        click(dialog, "확인")
        assertEquals("javascript:webIsMobileNotiEnabled('N')", lastUrl(activity))
        assertNull(activity.shown<PopupDialog>())
        assertTrue(prefs.getLong("PUSH_DECLINED_AT", -1L) > 0)
        // A decline made from the popup is cleared again by the page turning push back on.
        activity.setPushEnabled(true) // on again from the page
        assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))
    }

    @Test
    fun cancelOnThePushOffPopupLeavesPushOn() {
        val activity = startIntroDone()
        activity.setPushEnabled(true)
        // Turned on first, so the 0 expected after cancel proves that cancel changed nothing.
        activity.setPushEnabled(false)
        ShadowLooper.idleMainLooper()
        click(activity.shown<PopupDialog>()!!, "취소")
        assertEquals(0L, prefs.getLong("PUSH_DECLINED_AT", -1L))
        assertNull(activity.shown<PopupDialog>())
    }

    @Test
    fun updateDialogMandatoryAndOptional() {
        val activity = startIntroDone()
        // "Y" gives the mandatory dialog and "N" gives the optional popup.
        activity.showUpdateDialog("Y", "market://details?id=x")
        ShadowLooper.idleMainLooper()
        val mandatory = activity.shown<UpdateDialog>()!!
        assertEquals(listOf(app.getString(R.string.update_mandatory), "업데이트"), texts(mandatory.requireView()))
        click(mandatory, "업데이트")
        assertEquals("market://details?id=x", shadowOf(activity).nextStartedActivity.dataString)
        // The mandatory dialog stays up after its button opens the store, so it cannot be passed
        // by.
        assertNotNull(activity.shown<UpdateDialog>())

        activity.showUpdateDialog("N", "market://details?id=y")
        ShadowLooper.idleMainLooper()
        val optional = activity.shown<PopupDialog>()!!
        // The exact list also shows that the optional popup puts a later button before the update
        // one.
        assertEquals(listOf(app.getString(R.string.popup_update), "나중에", "업데이트"), texts(optional.requireView()))
        click(optional, "업데이트")
        assertEquals("market://details?id=y", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun onePressGoesBackTwoPressesAskToExit() {
        val activity = startIntroDone()
        val web = activity.binding.webViewMain
        // Three history entries, so a single press has somewhere to go back to.
        shadowOf(web).pushEntryToHistory("https://online.shop.example/")
        shadowOf(web).pushEntryToHistory("https://online.shop.example/product/1")
        shadowOf(web).pushEntryToHistory("https://online.shop.example/product/2")
        activity.onBackPressed()
        // The wait outlasts the window in which a second press would count as a double press, so
        // the press is handled as a single back step.
        Thread.sleep(700)
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertNull(activity.shown<ConfirmFragment>())
        activity.onBackPressed() // a later single press goes back again
        Thread.sleep(700)
        ShadowLooper.idleMainLooper()
        assertEquals(2, shadowOf(web).goBackInvocations)

        val second = startIntroDone()
        // Two presses with no wait between them ask to exit instead of going back; no history is
        // pushed for this activity.
        second.onBackPressed()
        second.onBackPressed()
        ShadowLooper.idleMainLooper()
        val exit = second.shown<ConfirmFragment>()!!
        assertTrue(texts(exit.requireView()).contains(app.getString(R.string.exit_action)))
        click(exit, app.getString(R.string.exit_cancel))
        assertNull(second.shown<ConfirmFragment>())
        Thread.sleep(700)
        ShadowLooper.idleMainLooper()
        // Cancelling the exit prompt must not fall through to a goBack once the window has passed.
        assertEquals(0, shadowOf(second.binding.webViewMain).goBackInvocations)
    }

    @Test
    fun goingToBackgroundTellsThePage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).also {
            // Written inside also, before setup, so the flag is stored before the activity is
            // created.
            prefs.edit().putBoolean("IS_PERMISSION_INTRO_ALREADY_NOTIFIED", false).commit()
        }.setup()
        // the app process goes to the background (androidx.startup attaches ProcessLifecycleOwner on a device)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            // Moving the process to started and then stopped delivers the stop event that the page
            // notice depends on.
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        // The page is told through this javascript URL, loaded into the WebView.
        assertEquals("javascript:incomingBackGround('android')", lastUrl(controller.get()))
    }
}
