/*
 * Writes a push message with style and every rich part to a Parcel, reads it back through CREATOR
 * and checks that each value parsed from the data map survives the trip.
 */
package app.analytics

import android.os.Parcel
import com.cynovio.android.push.message.ButtonInfo
import com.cynovio.android.push.message.CynoVioPushMessage
import com.cynovio.android.push.message.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    @Test
    fun pushMessageAndItsPartsSurviveAParcelRoundTrip() {
        val message = CynoVioPushMessage(null, "<b>Sale</b>", "Today", mapOf(
            "messageId" to "m-1", "badge" to "2", "sound" to "ding", "messageDeliveryReceipt" to "TRUE",
            "style" to """{"useHtmlStyle":true}""",
            "richMessage" to """{"group":{"key":"deals","description":"Deals"},"largeIcon":{"source":"https://img.example/i.png"},
                "media":{"mediaType":"IMAGE","source":"https://img.example/m.png","expandable":true},
                "buttons":[{"buttonType":"REPLY","name":"Reply","hint":"Say"},{"buttonType":"OPEN_URL","name":"Go","link":"https://shop.example"}]}"""))
        val parcel = Parcel.obtain()
        message.writeToParcel(parcel, 0)
        // Rewinding to position 0 is required; the reader would otherwise start after the written
        // data.
        parcel.setDataPosition(0)
        val copy = CynoVioPushMessage.CREATOR.createFromParcel(parcel)
        // The copy is read in full before the parcel is recycled.
        parcel.recycle()

        assertEquals("m-1", copy.messageId)
        assertEquals("FCM", copy.pushType)
        // With useHtmlStyle on, the title's bold tags are not part of its text.
        assertEquals("Sale", copy.title.toString())
        assertEquals("Today", copy.body.toString())
        // The badge string 2 reads back as the number 2.
        assertEquals(2, copy.badgeNumber)
        assertEquals("ding", copy.sound)
        // A receipt value of TRUE turns analytics on.
        assertTrue(copy.isAnalyticsEnabled)
        assertTrue(copy.style.useHtml)
        assertEquals(message.extras, copy.extras)
        val rich = copy.richMessage
        assertEquals("deals", rich.group.key)
        assertEquals("Deals", rich.group.description)
        assertEquals("https://img.example/i.png", rich.largeIcon.source)
        assertEquals(MediaInfo.MediaType.IMAGE, rich.media.mediaType)
        assertEquals("https://img.example/m.png", rich.media.source)
        assertTrue(rich.media.expandable)
        // Buttons keep their order and types across the trip.
        assertEquals(listOf(ButtonInfo.ButtonType.REPLY, ButtonInfo.ButtonType.OPEN_URL), rich.buttons.map { it.buttonType })
        assertEquals(listOf("Reply", "Go"), rich.buttons.map { it.name })
        // An absent link or hint reads back as an empty string, not null.
        assertEquals(listOf("", "https://shop.example"), rich.buttons.map { it.link })
        assertEquals(listOf("Say", ""), rich.buttons.map { it.hint })
    }
}
