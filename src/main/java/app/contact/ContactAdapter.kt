/*
 * Shows a list of ContactModel entries as rows inflated from the contact_item layout through data
 * binding. Every holder and every bound row gets the same TaggedDelegate, which the secondary
 * constructor can build from a lambda, so all rows share one click handler.
 */
package app.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.notification.TaggedDelegate
import app.ui.binding.ContactItemBinding
import kr.co.velterio.moms.R
import kr.co.velterio.moms.model.ContactModel
import kr.co.velterio.moms.ui.ContactActivity
import listing.ItemAdapter
import listing.ItemHolder

class ContactAdapter(
    val con: ContactActivity,
    val arr: ArrayList<ContactModel>,
    val event: TaggedDelegate,
) : ItemAdapter() {
    /** ContactActivity hands the row click as a lambda: the delegate (kind 25, a row click) wraps it. */
    constructor(con: ContactActivity, arr: ArrayList<ContactModel>, onClick: (ContactModel) -> Unit) :
        this(con, arr, TaggedDelegate(25, onClick))

    override fun onCreateViewHolder(parent: ViewGroup): ItemHolder {
        val inflater = LayoutInflater.from(this.con)
        val layout: Int = R.layout.contact_item
        // attachToRoot is false, so parent only supplies layout params here and the row is not
        // added to it.
        val view = inflater.inflate(layout, parent, false)
        // The cast throws if the inflated view carries no data binding.
        return ContactViewHolder(DataBindingUtil.bind<ContactItemBinding>(view) as ContactItemBinding, event)
    }

    override fun getItemCount(): Int = arr.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        (holder as ContactViewHolder).apply {
            // position must stay below arr.size, the count getItemCount reports.
            bind.contact = arr[position]
            bind.itemHandler = event
        }
    }
}
