/*
 * Rebuilds a ContactModel from a Parcel by reading three strings and then one byte, in a fixed
 * order the writing side must match; a null string fails the !! check.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import kr.co.velterio.moms.model.ContactModel

class ContactModelCreator : Parcelable.Creator<ContactModel> {
    override fun createFromParcel(parcel: Parcel): ContactModel {
        return ContactModel().apply {
            label = parcel.readString()!!
            value = parcel.readString()!!
            extra = parcel.readString()!!
            // Any nonzero byte reads as true.
            selected = parcel.readByte() != 0.toByte()
        }
    }

    override fun newArray(size: Int) = arrayOfNulls<ContactModel>(size)
}
