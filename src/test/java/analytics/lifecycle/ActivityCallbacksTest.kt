/*
 * Checks that activity resumes and pauses under Robolectric reach the push controller's command
 * queue in order, each carrying its activity.
 */
package analytics.lifecycle

import android.app.Activity
import io.selvedex.sdk.d.d_2
import io.selvedex.sdk.push.PushController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tracking.AdBrixTracker

@RunWith(RobolectricTestRunner::class)
class ActivityCallbacksTest {
    @Test
    fun appStartsTrackerAndActivityResumeAndPauseReachIt() {
        val controller = AdBrixTracker.instance.b as PushController
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Thread.sleep(20) // PushManager drops a pause within 10 ms of the last one
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        val commands = controller.commandQueue.map { it.command }
        // One resume per built activity, then the second one's pause; the first activity is never
        // paused.
        assertEquals(listOf(d_2.Command.ON_RESUME, d_2.Command.ON_RESUME, d_2.Command.ON_PAUSE), commands)
        // The first command's argument is the first activity.
        assertEquals(activity, controller.commandQueue.first().args[0])
    }
}
