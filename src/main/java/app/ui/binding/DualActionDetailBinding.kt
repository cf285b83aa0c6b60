package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of layout bottom_dialog_optional_02 (R.layout.dual_action_detail): two texts and two buttons. */
open class DualActionDetailBinding(
    root: View,
    @JvmField val firstButton: MaterialButton,
    @JvmField val secondButton: MaterialButton,
    @JvmField val firstTextView: MaterialTextView,
    @JvmField val secondTextView: MaterialTextView,
) : LayoutBinding(root) {
    var firstTextValue: String? = null
        set(value) { field = value; firstTextView.text = value }
    var secondTextValue: String? = null
        set(value) { field = value; secondTextView.text = value }
    var firstButtonText: String? = null
        set(value) { field = value; firstButton.text = value }
    var secondButtonText: String? = null
        set(value) { field = value; secondButton.text = value }
    var firstClickListener: View.OnClickListener? = null
        set(value) { field = value; firstButton.setOnClickListener(value) }
    var secondClickListener: View.OnClickListener? = null
        set(value) { field = value; secondButton.setOnClickListener(value) }

    companion object {
        @JvmStatic
        fun bind(view: View): DualActionDetailBinding = DataBindingUtil.bind(view)!!
    }
}
