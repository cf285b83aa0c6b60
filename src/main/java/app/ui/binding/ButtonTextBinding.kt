/*
 * Typed access to a dialog layout with a text and one button. Setters store each value and write
 * it to the matching view at once, so getters return the last value set.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of layout alert_dialog_required: a text and one button. */
open class ButtonTextBinding(
    root: View,
    @JvmField val button: MaterialButton,
    @JvmField val textView: MaterialTextView,
) : LayoutBinding(root) {
    var textValue: String? = null
        set(value) { field = value; textView.text = value }
    var buttonText: String? = null
        set(value) { field = value; button.text = value }
    var clickListener: View.OnClickListener? = null
        set(value) { field = value; button.setOnClickListener(value) }

    companion object {
        /**
         * The !! turns a null binding into a NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): ButtonTextBinding = DataBindingUtil.bind(view)!!
    }
}
