package app.ui.binding

import android.view.View

/** Binding of layout item_contant (R.layout.contact_item): one contact's name and number. */
class ContactItemBinding(root: View) : LayoutBinding(root) {
    init {
        u(root)
    }
}
