/*
 * A Parcelable contact row: writeToParcel flattens the three strings and selected, and CREATOR, a
 * ContactModelCreator, rebuilds the object on the other side.
 */
package kr.co.velterio.moms.model

import android.os.Parcel
import android.os.Parcelable
import app.contact.ContactModelCreator

/**
 * One phone-book row: label holds the contact id, extra the name and value the number.
 */
class ContactModel : Parcelable {
    var label: String = ""
    var value: String = ""
    var extra: String = ""
    var selected: Boolean = false

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Written in the order ContactModelCreator reads: three strings, then one byte.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(extra)
        // selected travels as one byte, 1 for true and 0 for false.
        dest.writeByte(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactModel> = ContactModelCreator()
    }
}
