/*
 * Handles clicks for several kinds of views, with kind choosing the action. The actions are
 * cancelling a sheet dialog, invoking a contact row's callback, sending a dialog button message,
 * finishing an action mode, or collapsing a toolbar's action view.
 */
package listeners

import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import contacts.ContactRow
import dialogs.DialogButtonController

@Suppress("UNCHECKED_CAST")
class ClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as SheetDialog
                if (dialog.cancelable && dialog.isShowing) {
                    // The windowCloseOnTouchOutside theme attribute is read once and cached, with
                    // true as the default when it is unset. The styled array is recycled right
                    // after the read.
                    if (!dialog.closeOnTouchOutsideResolved) {
                        val array = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.closeOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        dialog.closeOnTouchOutsideResolved = true
                    }
                    if (dialog.closeOnTouchOutside) dialog.cancel()
                }
            }

            1 -> {
                (target as ContactRow).apply {
                    // Nothing happens when no click callback is set.
                    contact.let { model ->
                        clickCallback?.let { (it.action as (Any?) -> Any?).invoke(model) }
                    }
                }
            }

            2 -> {
                (target as DialogButtonController).apply {
                    // Sends a message with what set to 1 and the dialog as obj, which the handler
                    // processes on its looper's thread.
                    handler.obtainMessage(1, dialog).sendToTarget()
                }
            }

            3 -> {
                (target as ActionMode).finish()
            }

            else -> (target as Toolbar).let {
                it.collapseActionView()
            }
        }
    }
}
