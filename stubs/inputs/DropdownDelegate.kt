// Stands in for material's package-private dropdown end-icon delegate: tracks whether its popup is showing.
package inputs

import android.widget.AutoCompleteTextView

open class DropdownDelegate(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField var isCreated = false

    open fun onVisibilityChanged(visible: Boolean) {}
}
