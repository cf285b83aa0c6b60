/*
 * Shows one contact in a list row and forwards taps on the row. Setting contact writes its extra
 * to name and its value to number. The click listener reads contact and itemHandler at click time.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import app.notification.TaggedDelegate
import kr.co.velterio.moms.R
import kr.co.velterio.moms.model.ContactModel

/** Binding of layout item_contant (R.layout.contact_item): one contact's name and number; a tap hands the contact to itemHandler. */
class ContactItemBinding(root: View) : LayoutBinding(root) {
    val name: TextView = root.findViewById(R.id.name)
    val number: TextView = root.findViewById(R.id.number)

    var contact: ContactModel? = null
        set(value) {
            field = value
            name.text = value?.extra
            // A null contact clears both texts.
            number.text = value?.value
        }

    var itemHandler: TaggedDelegate? = null
    /** itemHandler under the name listeners.ClickListener (kind 1) reads. */
    val clickCallback: TaggedDelegate? get() = itemHandler

    init {
        setRootTag(root)
        // Reads both properties when clicked, so later changes take effect. Nothing happens while
        // itemHandler is null, and a null contact is still passed on.
        root.setOnClickListener { itemHandler?.invoke(contact) }
    }
}
