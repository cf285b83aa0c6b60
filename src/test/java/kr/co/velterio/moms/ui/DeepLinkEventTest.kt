/*
 * Checks how MainActivity passes new intents to the tracker's PushController. Each onNewIntent
 * queues a DEEPLINK command whose first argument is the activity itself. None is queued after
 * INT_SDK_STATE has been set to 2. By the time the queued activity is read, it already carries the
 * new intent's data.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.selvedex.sdk.config.ConfigItem
import io.selvedex.sdk.config.ConfigKey
import io.selvedex.sdk.d.d_2.Command
import io.selvedex.sdk.push.PushController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tracking.AdBrixTracker

@RunWith(RobolectricTestRunner::class)
class DeepLinkEventTest {
    @Test
    fun newIntentReachesTheDeeplinkCommandUnlessTheServiceIsUnavailable() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Taken before any intent is sent, so the same queue is read at the end.
        val controller = AdBrixTracker.instance.b as PushController
        screen.newIntent(Intent())
        AdBrixTracker.instance.a().a(ConfigItem(ConfigKey.INT_SDK_STATE, 2, 5, "test", true))
        screen.newIntent(Intent())
        val deeplinks = controller.commandQueue.filter { it.command == Command.DEEPLINK }
        // Exactly one entry is expected: neither setup nor the newIntent after the state change
        // may queue DEEPLINK.
        assertEquals(listOf(screen.get()), deeplinks.map { it.args[0] })
    }

    @Test
    fun theDeeplinkCommandReadsTheNewLink() {
        val screen = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("momsapp://moms//dfinery.io?link=https%3A%2F%2Fonline.shop.example%2Fa"))).setup()
        val link = Uri.parse("momsapp://moms//dfinery.io?link=https%3A%2F%2Fonline.shop.example%2Fb")
        screen.newIntent(Intent(Intent.ACTION_VIEW, link))
        val deeplink = (AdBrixTracker.instance.b as PushController).commandQueue.last { it.command == Command.DEEPLINK }
        // Reads the activity's current intent, so the new intent ending in b must have replaced
        // the launch intent ending in a.
        assertEquals(link, (deeplink.args[0] as Activity).intent.data)
    }
}
