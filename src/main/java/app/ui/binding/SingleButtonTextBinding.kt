package app.ui.binding

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of layout bottom_dialog_optional_01: a message and one button. */
class SingleButtonTextBinding(root: View, button: MaterialButton, textView: MaterialTextView) :
    ButtonTextBinding(root, button, textView)
