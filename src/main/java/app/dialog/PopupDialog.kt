/*
 * Shows only the headline, with cancel and confirm buttons wired the same way as in
 * NotificationDialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.ButtonPairBinding
import kr.co.velterio.moms.R

/** A question with a cancel and a confirm button. */
class PopupDialog : BaseDialogFragment(R.layout.alert_dialog_optional_02) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = ButtonPairBinding.bind(view)
        b.textValue = headline
        b.firstButtonText = cancelLabel
        b.secondButtonText = confirmLabel
        // Kinds 0 and 1 run the cancel and confirm callbacks; when a callback is unset, its click
        // does nothing.
        b.firstClickListener = ButtonClickHandler(0, this)
        b.secondClickListener = ButtonClickHandler(1, this)
    }
}
