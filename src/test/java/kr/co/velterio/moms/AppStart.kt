/*
 * Runs the app's start screens under Robolectric with native graphics and prints a text dump and a
 * PNG of each screen. start points the API property at a local VersionServer, builds
 * LoadingActivity and lets the main looper settle. It then follows the first activity that
 * LoadingActivity started, if any, and settles again. show walks the window's view tree through
 * texts and renders it with draw. It then does the same for every DialogFragment that has a
 * dialog.
 */
package kr.co.velterio.moms

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import kr.co.velterio.moms.ui.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.VersionServer

/**
 * The start command (README): runs the app from its launcher activity with the version stand-in, lets the
 * main looper run until the start has settled, prints what is on screen and writes target/screen-*.png.
 * Run alone: mvn -B test -Dtest=AppStart -Dmoms.latest=121 (a higher latest version shows the update message).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The latest version comes from the moms.latest system property and is 121 when that
        // property is unset.
        val server = VersionServer(Integer.getInteger("moms.latest", 121))
        System.setProperty("moms.api.url", server.baseUrl())
        System.setProperty("java.vm.name", "Dalvik") // Retrofit answers on the main thread, as on a device
        try {
            var activity: Activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
            settle()
            show(activity, "loading")
            // nextStartedActivity consumes the recorded intent; if the loading screen started no
            // activity, only that screen is printed.
            shadowOf(activity).nextStartedActivity?.let { next ->
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                settle()
                show(activity, "main")
            }
        } finally {
            // Stopped in finally so that a start that throws still shuts the server down.
            server.stop()
        }
    }

    private fun settle() {
        // Fifty rounds of a 20 ms sleep plus up to 500 ms of looper time give work on other
        // threads about a second of real time to post its answers. A final 5 s idle then runs any
        // delayed steps that are still queued.
        repeat(50) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper(Duration.ofSeconds(5).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun show(activity: Activity, name: String) {
        // Marks a screen that has already called finish, which tells the two screens apart when
        // the loading screen hands over.
        println("== screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(activity.window.decorView).forEach { println("   $it") }
        draw(activity.window.decorView, name)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEachIndexed { i, f ->
            val dialog: Dialog = f.dialog ?: return@forEachIndexed
            // Fragments whose dialog was never created are skipped. Each drawn dialog gets -dialog
            // plus its index among the dialog fragments, for example screen-main-dialog0.png.
            println("== dialog: ${f.javaClass.simpleName}")
            texts(dialog.window!!.decorView).forEach { println("   $it") }
            draw(dialog.window!!.decorView, "$name-dialog$i")
        }
    }

    /**
     * Collects the text of visible, non-empty TextViews depth-first in child order. A WebView is
     * tested first, so it reports its last loaded URL and its children are never searched.
     */
    private fun texts(view: View): List<String> = when {
        view is WebView -> listOf("WebView url: ${shadowOf(view).lastLoadedUrl}")
        view is TextView && view.isShown && view.text.isNotEmpty() -> listOf("${view.javaClass.simpleName}: ${view.text}")
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun draw(view: View, name: String) {
        // A view that was never laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so such a view is not drawn.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream throws.
        File("target/screen-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (drawn to target/screen-$name.png)")
    }
}
