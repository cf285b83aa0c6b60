/*
 * Gives typed access to a dialog layout with a text and two buttons. Each property setter stores
 * the value and writes it straight to its view. The getter therefore returns the last value set,
 * not the view's current state. No data-binding pass is involved.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of layout alert_dialog_optional_02: a text and two buttons. */
open class ButtonPairBinding(
    root: View,
    @JvmField val firstButton: MaterialButton,
    @JvmField val secondButton: MaterialButton,
    @JvmField val textView: MaterialTextView,
) : LayoutBinding(root) {
    /**
     * Setting null clears the shown text.
     */
    var textValue: String? = null
        set(value) { field = value; textView.text = value }
    var firstButtonText: String? = null
        set(value) { field = value; firstButton.text = value }
    var secondButtonText: String? = null
        set(value) { field = value; secondButton.text = value }
    /**
     * Setting null removes the button's click listener.
     */
    var firstClickListener: View.OnClickListener? = null
        set(value) { field = value; firstButton.setOnClickListener(value) }
    var secondClickListener: View.OnClickListener? = null
        set(value) { field = value; secondButton.setOnClickListener(value) }

    companion object {
        /**
         * The !! throws NullPointerException when DataBindingUtil returns no binding for the view.
         */
        @JvmStatic
        fun bind(view: View): ButtonPairBinding = DataBindingUtil.bind(view)!!
    }
}
