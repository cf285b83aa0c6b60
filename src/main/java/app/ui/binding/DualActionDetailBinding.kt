/*
 * Adds a headline to the two-button binding by passing secondTextView to the parent as its
 * textView.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of layout bottom_dialog_optional_02 (R.layout.dual_action_detail): a headline, a message and two buttons. */
open class DualActionDetailBinding(
    root: View,
    firstButton: MaterialButton,
    secondButton: MaterialButton,
    @JvmField val firstTextView: MaterialTextView,
    @JvmField val secondTextView: MaterialTextView,
) : ButtonPairBinding(root, firstButton, secondButton, secondTextView) {
    var firstTextValue: String? = null
        set(value) { field = value; firstTextView.text = value }
    /**
     * Alias of textValue: setting "Hi" stores it in textValue, which writes it to secondTextView.
     * firstTextView changes only through firstTextValue.
     */
    var secondTextValue: String?
        get() = textValue
        set(value) { textValue = value }

    companion object {
        @JvmStatic
        fun bind(view: View): DualActionDetailBinding = DataBindingUtil.bind(view)!!
    }
}
