package contacts

/** A contact row's binding as listeners.ClickListener (kind 1) reads it: the contact shown and its handler. */
typealias ContactRow = app.ui.binding.ContactItemBinding
