package app.dialog

import android.view.View

/** Click on a ConfirmFragment's button: 0 cancel, 1 confirm. */
class DetailClickHandler(private val fragment: ConfirmFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (if (which == 0) fragment.cancelCallback else fragment.confirmCallback)?.invoke()
    }
}
