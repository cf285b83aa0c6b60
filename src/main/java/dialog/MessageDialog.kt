/*
 * Fills its layout in onViewCreated: message as the text, the confirm string as the button label,
 * and a ButtonClickHandler of kind 3 on the button.
 */
package dialog

import android.os.Bundle
import android.view.View
import app.dialog.ButtonClickHandler
import app.ui.binding.ButtonTextBinding
import kr.co.velterio.moms.R
import listeners.LayoutFragment

/** A message with one button, which closes it and runs onDismiss. */
class MessageDialog : LayoutFragment(R.layout.bottom_dialog_optional_01) {
    var message: String? = null
    var onDismiss: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = ButtonTextBinding.bind(view)
        // Read once here, so changing message after the view exists leaves the shown text as it
        // was.
        b.textValue = message
        b.buttonText = getString(R.string.confirm)
        b.clickListener = ButtonClickHandler(3, this)
    }
}
