/*
 * Fills its layout in onViewCreated from the inherited headline and confirmLabel, read once at
 * that point, and gives the single button a ButtonClickHandler of kind 1; no other control is
 * bound.
 */
package dialog

import android.os.Bundle
import android.view.View
import app.dialog.BaseDialogFragment
import app.dialog.ButtonClickHandler
import app.ui.binding.ButtonTextBinding
import kr.co.velterio.moms.R

/** The mandatory update: a message and only the update button. */
class UpdateDialog : BaseDialogFragment(R.layout.alert_dialog_required) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = ButtonTextBinding.bind(view)
        b.textValue = headline
        b.buttonText = confirmLabel
        b.clickListener = ButtonClickHandler(1, this)
    }
}
