/*
 * Serves a test-supplied table of contact rows through the ContentProvider query path, so code
 * that reads phone data under Robolectric finds rows without a real phone book. install stores the
 * rows in the companion and registers the provider for the "com.android.contacts" authority. Later
 * queries return those rows whatever uri, selection or sort they pass, and the rows stay until the
 * next install.
 */
package kr.co.velterio.moms.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric

/** The phone book the tests hand in: one row per phone number, the columns the query asks for. */
class PhoneBookProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            // Each row is read through the projection, so a column missing from a row's map gives
            // a null cell, and keys the query did not ask for are left out.
            for (row in rows) addRow(projection!!.map { row[it] })
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        var rows: List<Map<String, String?>> = emptyList()

        fun install(vararg contacts: Map<String, String?>) {
            rows = contacts.toList()
            Robolectric.setupContentProvider(PhoneBookProvider::class.java, "com.android.contacts")
        }

        fun contact(id: String, name: String?, number: String?) =
            mapOf(Phone.CONTACT_ID to id, Phone.DISPLAY_NAME to name, Phone.NUMBER to number)
    }
}
