/*
 * Base for dialogs that read these labels and callbacks when their views are created.
 */
package app.dialog

import androidx.fragment.app.DialogFragment

/** A dialog showing the given layout, with the texts and callbacks of its buttons. */
open class BaseDialogFragment(layoutId: Int) : DialogFragment(layoutId) {
    var headline: String? = null
    var body: String? = null
    var cancelLabel: String = "취소"
    var confirmLabel: String = "확인"
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null

    fun closeDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismiss fails once the fragment's state is saved, so the allowing-state-loss form is
        // used whenever either flag is set.
        if (allowStateLoss || fromOnDismiss) dismissAllowingStateLoss() else dismiss()
    }
}
