package app.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.b_2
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

    override fun onCreateViewHolder(parent: ViewGroup): ItemHolder {
        val inflater = LayoutInflater.from(this.con)
        val layout: Int = R.layout.contact_item
        val view = inflater.inflate(layout, parent, false)
        // Inflated without attaching to parent. The binding is looked up for that view and layout.
        return ContactViewHolder(b_2.a.b(view, layout) as ContactItemBinding, event)
    }

    override fun getItemCount(): Int = arr.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        (holder as ContactViewHolder).apply {
            // position indexes arr directly, so it must be below arr.size.
            bind.contact = arr[position]
            bind.itemHandler = event
        }
    }
}
