/*
 * Runs LoadingActivity's start against a local VersionServer and checks each outcome. A first run
 * clears app files once. A current version moves on to MainActivity. A newer version brings an
 * update message whose button opens the store. A missing server, a 404 or a server that never
 * answers each bring a failure message. start sets the API URL property and builds the activity,
 * and waitFor pumps the main looper until a condition holds. message, text and click reach the
 * MessageDialog and its two child views.
 */
package kr.co.velterio.moms.ui

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import dialog.MessageDialog
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kr.co.velterio.moms.MomsApp
import kr.co.velterio.moms.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.VersionServer

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    /**
     * Kept so that stop can shut the server after each test; it stays null when a test runs
     * without one.
     */
    private var server: VersionServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /** Starts LoadingActivity against the version stand-in (the app's version code is 121), or the [url] given. */
    private fun start(latest: Int?, url: (VersionServer?) -> String = { it?.baseUrl() ?: "http://127.0.0.1:9/" }): ActivityController<LoadingActivity> {
        System.setProperty("java.vm.name", "Dalvik") // Retrofit answers on the main thread, as on a device
        server = latest?.let { VersionServer(it) }
        // Set after the server exists, so the url lambda can use its baseUrl, and before the
        // activity is built.
        System.setProperty("moms.api.url", url(server))
        return Robolectric.buildActivity(LoadingActivity::class.java).setup()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most 10 s of real time. If done never turns true, the loop just ends and
        // the assertions that follow fail instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the start waits 1 s, then 3 s, on the main looper
        }
    }

    private fun message(activity: LoadingActivity): MessageDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().firstOrNull()

    // layout bottom_dialog_optional_01: the message, then its button
    private fun text(dialog: MessageDialog) = ((dialog.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun click(dialog: MessageDialog) {
        (dialog.requireView() as ViewGroup).getChildAt(1).performClick()
        // Runs the work the click posted to the main looper before the test inspects the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunClearsAppDataOnce() {
        val app = RuntimeEnvironment.getApplication()
        // A file written before the first start must be gone after it, and isFirst must be set.
        val old = File(app.filesDir, "old.txt").apply { writeText("x") }
        start(121)
        assertFalse(old.exists())
        assertTrue(MomsApp.shared.getBoolean("isFirst", false))

        // The second start finds isFirst set and must leave files created after the first run
        // alone.
        val kept = File(app.filesDir, "kept.txt").apply { writeText("x") }
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        assertTrue(kept.exists())
    }

    @Test
    fun upToDateVersionGoesOnToMain() {
        val activity = start(121).get()
        // peek leaves the intent in place, so nextStartedActivity can still read it below.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun outdatedVersionShowsUpdateMessageAndOpensStore() {
        // 122 is above the app's 121, so the update message is expected instead of MainActivity.
        val activity = start(122).get()
        waitFor { message(activity)?.view != null }
        val dialog = message(activity)!!
        assertEquals(activity.getString(R.string.msg_update_app), text(dialog))
        click(dialog)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's package id.
        assertEquals("market://details?id=kr.co.velterio.moms", store.dataString)
    }

    @Test
    fun serverErrorShowsFailureMessageAndEnds() {
        val activity = start(null).get()
        waitFor { message(activity)?.view != null }
        val dialog = message(activity)!!
        assertEquals(activity.getString(R.string.msg_check_version), text(dialog))
        click(dialog)
        // Clicking the failure message's button finishes the activity instead of retrying.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingVersionPageShowsFailureMessage() {
        // The suffix is added to the base URL, so the request goes to a path the server does not
        // serve.
        val activity = start(121) { it!!.baseUrl() + "none/" }.get() // a 404 without a body
        waitFor { message(activity)?.view != null }
        assertEquals(activity.getString(R.string.msg_check_version), text(message(activity)!!))
    }

    @Test
    fun stalledServerShowsFailureMessageWithinSeconds() {
        // Port 0 picks a free port, and the socket never accepts or reads, so only the client's
        // timeout can end the call. waitFor's 10 s cap bounds how long that may take.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { stalled -> // takes the request, never answers
            val activity = start(null) { "http://127.0.0.1:${stalled.localPort}/" }.get()
            waitFor { message(activity)?.view != null }
            assertEquals(activity.getString(R.string.msg_check_version), text(message(activity)!!))
        }
    }
}
