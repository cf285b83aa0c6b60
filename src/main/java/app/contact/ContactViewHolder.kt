/*
 * Pairs a row's binding, rooted at its view, with the click delegate.
 */
package app.contact

import app.notification.TaggedDelegate
import app.ui.binding.ContactItemBinding
import listing.ItemHolder

class ContactViewHolder(val bind: ContactItemBinding, val event: TaggedDelegate) :
    ItemHolder(bind.root)
