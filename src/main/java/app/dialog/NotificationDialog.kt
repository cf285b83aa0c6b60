/*
 * Fills the two-action layout from the base class's texts and wires up its two buttons.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DualActionTextBinding
import kr.co.velterio.moms.R

/** The notification consent below API 33: headline, message, deny and allow. */
class NotificationDialog : BaseDialogFragment(R.layout.alert_dialog_optional_01) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = DualActionTextBinding(view)
        // The headline goes into the second text and the body into the first.
        b.secondTextValue = headline
        b.firstTextValue = body
        b.firstButtonText = cancelLabel
        b.secondButtonText = confirmLabel
        // The first button cancels and the second confirms, through ButtonClickHandler kinds 0 and
        // 1.
        b.firstClickListener = ButtonClickHandler(0, this)
        b.secondClickListener = ButtonClickHandler(1, this)
    }
}
