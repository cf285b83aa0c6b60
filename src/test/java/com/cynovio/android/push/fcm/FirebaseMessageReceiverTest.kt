/*
 * Feeds push payloads to the messaging service as the platform would, as a RemoteMessage built
 * from a Bundle, and checks the outcome. Depending on the test, that outcome is a posted
 * notification, a queued analytics event, a broadcast to a registered receiver, or a token
 * registration. Static singletons are reset before each test, so a channel holder or loaded push
 * service from an earlier test cannot change the result. Notification work is posted to the main
 * looper, so receive idles it before tests read the NotificationManager shadow. Preferences that
 * supply the app key and zone are written before the message arrives, because the receipt and
 * registration results depend on them.
 */
package com.cynovio.android.push.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.dispatch.ChannelHolder
import app.push.PushServiceLoader
import app.analytics.Settings2
import app.queue.ObjectQueue
import app.queue.QueueFile
import app.storage.PushStorage
import com.cynovio.android.push.message.CynoVioPushMessage
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore
import pushserver.PushRegistrationServer
import requests.TokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import util.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirebaseMessageReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: FirebaseMessageReceiver

    @Before
    fun setUp() {
        // Clearing the holder and the loader list makes each test build its own channel and start
        // with no loaded push service.
        ChannelHolder.instance = null
        PushServiceLoader.instances.clear()
        service = Robolectric.setupService(FirebaseMessageReceiver::class.java)
    }

    private fun receive(vararg data: Pair<String, String>) {
        // from sets the sender, which a registered receiver later gets as an extra; each pair
        // becomes a string data field.
        val bundle = Bundle().apply { putString("from", "sender-1"); data.forEach { putString(it.first, it.second) } }
        service.onMessageReceived(RemoteMessage(bundle))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun imageFile(): String {
        val file = File(app.filesDir, "image.png")
        // Writes a real 32x32 PNG under filesDir and returns its file URI, so the rich message's
        // image fields point at a local file that decodes.
        FileOutputStream(file).use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    @Test
    fun richMessageWithButtonsIsShown() {
        val image = imageFile()
        // Badge 3 becomes the notification number, and the group key becomes its group. IMAGE
        // media gives the big-picture style with the picture extra. Of the three buttons, the one
        // with the unknown type NOPE is dropped, leaving Open and Close in order.
        receive("title" to "Sale", "body" to "Today only", "badge" to "3",
            "richMessage" to """{"group":{"key":"deals"},"largeIcon":{"source":"$image"},
                "media":{"mediaType":"IMAGE","source":"$image","expandable":true},
                "buttons":[{"buttonType":"OPEN_URL","name":"Open","link":"https://shop.example/a"},
                           {"buttonType":"NOPE","name":"Bad"},{"buttonType":"DISMISS","name":"Close"}]}""")

        val notification = posted().single()
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Today only", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(3, notification.number)
        assertEquals("deals", notification.group)
        assertEquals(listOf("Open", "Close"), notification.actions.map { it.title.toString() })
        assertEquals("android.app.Notification\$BigPictureStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE))
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE))
        assertNotNull(notification.getLargeIcon())
    }

    @Test
    fun messageWithoutTitleAndBodyIsStillShown() {
        // A payload with neither title nor body still yields exactly one notification, with both
        // text extras absent.
        receive("messageId" to "m-1")

        val notification = posted().single()
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT))
    }

    @Test
    fun messageWithUnreadableBadgeIsShownWithoutANumber() {
        // An empty badge cannot be read as a number, so the notification is posted with number 0.
        receive("title" to "Sale", "badge" to "")

        assertEquals(0, posted().single().number)
    }

    @Test
    fun richMessageWhoseButtonsAreNoArrayIsShownWithoutButtons() {
        // A buttons field that is a string rather than an array is ignored, and the notification
        // carries no actions.
        receive("title" to "Sale", "richMessage" to """{"buttons":"none"}""")

        assertNull(posted().single().actions)
    }

    @Test
    fun deliveryReceiptQueuesReceivedEvent() {
        val preferences = PushStorage.getInstance(app).preferences as PreferenceStore
        preferences.put("app-key", "key-1")
        // The zone is stored as real and is read back upper-cased as REAL on the event.
        preferences.put("service-zone", "real")
        receive("title" to "Hi", "body" to "There", "messageDeliveryReceipt" to "true",
            "messageDeliveryReceiptData" to """{"id":"r-1"}""")
        // An empty task queued after the receipt work is waited on for up to five seconds, so the
        // event has been written before the queue file is opened.
        StringUtils.queueExecutor.submit {}.get(5, TimeUnit.SECONDS)

        // Opens the analytics queue file at its path under filesDir and reads its head without
        // removing it. The event must carry the app key, the RECEIVED event name and the id from
        // the receipt data.
        val event = ObjectQueue(QueueFile(File(app.filesDir, "toast/push/analytics-queue")), Settings2()).peek()
        assertEquals("key-1", event.appKey)
        assertEquals("REAL", event.serviceZone)
        assertTrue(event.toJson(), event.toJson().contains("\"event\":\"RECEIVED\""))
        assertTrue(event.toJson(), event.toJson().contains("\"id\":\"r-1\""))
    }

    @Test
    fun registeredReceiverGetsTheMessageInsteadOfANotification() {
        // Resolving the message-event action to a component in this package makes the service
        // broadcast to that component instead of posting a notification. The broadcast carries the
        // sender and the message as a parcelable.
        val intent = Intent("com.pridalio.android.push.MESSAGE_EVENT").setPackage(app.packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { name = FirebaseMessageReceiverTest::class.java.name; packageName = app.packageName }
        })
        receive("title" to "Sale", "body" to "Today only")

        assertTrue(posted().isEmpty())
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals(FirebaseMessageReceiverTest::class.java.name, sent.component!!.className)
        assertEquals("sender-1", sent.getStringExtra("com.cynovio.push.sender"))
        assertEquals("Sale", sent.getParcelableExtra<CynoVioPushMessage>("com.cynovio.push.message")!!.title.toString())
    }

    @Test
    fun newTokenIsRegisteredWithThePushServer() {
        // Port 0 lets the local server take any free port. Its address reaches the token request
        // through a system property, and both are undone in finally so later tests find no
        // leftover server.
        val server = PushRegistrationServer(0)
        System.setProperty(TokenRequest.SERVER, server.url())
        try {
            val preferences = PushStorage.getInstance(app).preferences as PreferenceStore
            preferences.put("app-key", "key-1")
            preferences.put("service-zone", "REAL")
            preferences.put("country", "KR")
            preferences.put("language", "ko")
            // The argument is not what gets stored: the test expects the token from
            // FirebaseMessaging instead.
            service.onNewToken("ignored")

            val stored = PushStorage.getInstance(app).getPreferences(app, "FCM")
            val deadline = System.currentTimeMillis() + 10000
            // Registration completes asynchronously. The loop idles the main looper and sleeps 20
            // ms between checks, until the token is stored or ten seconds pass.
            while (stored.get("token") == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val token = FirebaseMessaging.getInstance().token.result
            assertEquals(token, stored.get("token"))
            // The server keeps registrations by app key, and this one must carry the stored token
            // and the stored country.
            val registered = server.registrations["key-1"]!!
            assertEquals(token, registered.getString("token"))
            assertEquals("KR", registered.getString("country"))
        } finally {
            System.clearProperty(TokenRequest.SERVER)
            server.stop()
        }
    }

    @Test
    fun newTokenWithoutAppKeyRegistersNothing() {
        // With no app key stored, no push service instance is loaded.
        service.onNewToken("ignored")

        assertTrue(PushServiceLoader.instances.isEmpty())
    }
}
