/*
 * Lets the user pick a phone number from the device contacts and returns it to the caller.
 * onCreate reads the phone rows into ContactModel objects and hands them to ContactAdapter. The
 * adapter's click callback puts the chosen contact into a RESULT_OK intent and finishes the
 * activity.
 */
package kr.co.velterio.moms.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecyclerBindingBase
import app.contact.ContactAdapter
import kr.co.velterio.moms.R
import kr.co.velterio.moms.model.ContactModel

class ContactActivity: AppCompatActivity() {

    lateinit var bind: RecyclerBindingBase
    var contacts: java.util.ArrayList<ContactModel> = java.util.ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = DataBindingUtil.setContentView(this, R.layout.act_contact)

        contacts = getPhoneBookList()

        bind.recyclerView.adapter = ContactAdapter(this, contacts) { contact ->
            val intent = Intent()
            // The cleaned number stored in value goes out as "phone", and the display name stored
            // in extra goes out as "name".
            intent.putExtra("phone", contact.value)
            intent.putExtra("name", contact.extra)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Builds one ContactModel per phone-number row, so a contact with two numbers appears twice,
     * and label holds the contact id. Returns an empty list when the query gives no cursor.
     */
    private fun getPhoneBookList():java.util.ArrayList<ContactModel> {
        val list: java.util.ArrayList<ContactModel> = java.util.ArrayList()

        val phoneContactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projectionArr = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val cursor = contentResolver.query(phoneContactUri, projectionArr, null, null, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val contact_id_Idx     = cursor.getColumnIndex(projectionArr[0])
                val name_Idx        = cursor.getColumnIndex(projectionArr[1])
                val number_Idx      = cursor.getColumnIndex(projectionArr[2])
                val idPhone = cursor.getString(contact_id_Idx)
                val name = cursor.getString(name_Idx) ?: ""
                // A null or blank number becomes an empty string, so the replace below never
                // receives null.
                val number = if(cursor.getString(number_Idx).isNullOrBlank()) "" else cursor.getString(number_Idx)
                val contactModel = ContactModel()
                contactModel.label = idPhone
                contactModel.extra = name
                // Drops everything except digits, plus signs and backslashes. For example,
                // "010-1234 5678" becomes "01012345678" and "+82 10" becomes "+8210".
                contactModel.value = number.replace("[^[0-9\\\\+]]".toRegex(), "")
                list.add(contactModel)
            }
        }
        cursor?.close()
        return list
    }
}
