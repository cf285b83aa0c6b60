/*
 * Runs a ConfirmFragment's cancel or confirm action on a click.
 */
package app.dialog

import android.view.View

/** Click on a ConfirmFragment's button: 0 cancel (closes it when no cancel callback is set), 1 confirm. */
class DetailClickHandler(private val fragment: ConfirmFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // invoke returns Unit, which is never null, so dismiss runs only when cancelCallback
        // itself is null.
        if (which == 0) fragment.cancelCallback?.invoke() ?: fragment.dismiss() else fragment.confirmCallback?.invoke()
    }
}
