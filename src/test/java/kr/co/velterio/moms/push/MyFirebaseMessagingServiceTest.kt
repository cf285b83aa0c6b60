/*
 * Runs MyFirebaseMessagingService under Robolectric and checks both of its entry points. A data
 * message with a title and body must post exactly one notification that carries them. A new token
 * must end up under STRING_REGISTRATION_ID in the tracker's data registry.
 */
package kr.co.velterio.moms.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import io.selvedex.sdk.config.ConfigKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.AdBrixTracker

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messageIsShownAndTokenStoredThroughTheTracker() {
        if (AdBrixTracker.instance == null) AdBrixTracker.init(app) // until the app starts the tracker itself
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234"); putString("title", "Sale"); putString("body", "Today only")
        }))
        // Runs anything the service queued on the main looper before the posted notifications are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // The title and body are read from the notification's extras, so the service must copy the
        // message's title and body fields into the notification.
        assertEquals("Sale", posted[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Today only", posted[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // No looper idle follows, so onNewToken must store the token before it returns.
        service.onNewToken("token-1")
        assertEquals("token-1", AdBrixTracker.instance.getDataRegistry().getString(ConfigKey.STRING_REGISTRATION_ID, null))
    }
}
