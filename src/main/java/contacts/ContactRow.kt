package contacts

/**
 * A contact row's binding as its click listener (listeners.ClickListener kind 1) reads it: the contact
 * shown and the handler the click goes to.
 */
interface ContactRow {
    val contact: Any?
    val clickCallback: Handler?

    /** The row handler: action is the function the clicked contact is handed to. */
    interface Handler {
        val action: Any?
    }
}
