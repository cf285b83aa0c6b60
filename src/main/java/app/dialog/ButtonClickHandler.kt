/*
 * Routes a click, according to kind, to a dialog's callback or to its dismissal.
 */
package app.dialog

import android.view.View
import dialog.MessageDialog

/** Click on a dialog's button: 0 cancel, 1 confirm, 2 closes the permission notice, 3 closes a message. */
class ButtonClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any other kind does nothing; a target of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (target as BaseDialogFragment).cancelCallback?.invoke()
            1 -> (target as BaseDialogFragment).confirmCallback?.invoke()
            2 -> (target as FullScreenDialogFragment).apply {
                // The dialog is dismissed before its onDismiss callback runs.
                dismiss()
                onDismiss?.invoke()
            }
            3 -> (target as MessageDialog).apply {
                dismiss()
                onDismiss?.invoke()
            }
        }
    }
}
