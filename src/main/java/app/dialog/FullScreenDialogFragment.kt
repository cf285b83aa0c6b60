/*
 * Shows a dialog that the user cannot cancel, with a window that fills the screen without dimming
 * what lies behind it and one click listener on the layout.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.LinearLayoutBinding
import kr.co.velterio.moms.R

class FullScreenDialogFragment : BaseDialogFragment(R.layout.linear_layout) {

    var onDismiss: (() -> Unit)? = null

    /**
     * Runs after super.onStart; if the dialog is null, both window calls are skipped.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        val b = LinearLayoutBinding.bind(view)
        b.clickListener = ButtonClickHandler(2, this)
    }
}
