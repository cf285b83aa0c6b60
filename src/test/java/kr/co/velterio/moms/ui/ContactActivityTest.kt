/*
 * Checks ContactActivity against PhoneBookProvider. With three contacts installed, the list shows
 * three rows, and a tap returns that row's number and name as an OK result and finishes the
 * activity. With no phone book, the list is empty.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {
    @Test
    fun tappingARowReturnsItsPhoneAndName() {
        PhoneBookProvider.install(
            PhoneBookProvider.contact("1", "Kim", "010-1234-5678"),
            PhoneBookProvider.contact("2", "Lee", "+82 10 9876 5432"),
            PhoneBookProvider.contact("3", null, "010-5555-0000"),
        )
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val list = activity.bind.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        // The third contact has a null name and still counts as a row.
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The number comes back with its spaces removed: "+82 10 9876 5432" becomes
        // "+821098765432".
        assertEquals("+821098765432", result.getStringExtra("phone"))
        assertEquals("Lee", result.getStringExtra("name"))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun noPhoneBookOpensAnEmptyList() {
        // Nothing is installed here, so this relies on a new Robolectric run having no contacts.
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        assertEquals(0, activity.bind.recyclerView.adapter!!.itemCount)
    }
}
