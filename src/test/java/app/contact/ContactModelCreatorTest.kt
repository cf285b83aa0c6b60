/*
 * Checks that a ContactModel keeps its three strings and selected flag through writeParcelable and
 * readParcelable.
 */
package app.contact

import android.os.Parcel
import kr.co.velterio.moms.model.ContactModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactModelCreatorTest {

    @Test
    fun contactModelSurvivesAParcelRoundTrip() {
        val model = ContactModel().apply {
            label = "17"
            extra = "Kim"
            value = "+821012345678"
            selected = true
        }
        val parcel = Parcel.obtain()
        // writeParcelable also stores the class name, which readParcelable resolves with the given
        // class loader.
        parcel.writeParcelable(model, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val copy = parcel.readParcelable<ContactModel>(ContactModel::class.java.classLoader)!!
        parcel.recycle()
        // Comparing as one list reports all three strings together on failure.
        assertEquals(listOf("17", "Kim", "+821012345678"), listOf(copy.label, copy.extra, copy.value))
        assertTrue(copy.selected)
    }
}
