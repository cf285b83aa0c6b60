/*
 * Fills a two-button layout from the public fields once, when the view is created, so they must be
 * set beforehand; later changes never reach the binding.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DualActionDetailBinding
import kr.co.velterio.moms.R
import listeners.LayoutFragment

open class ConfirmFragment : LayoutFragment(R.layout.dual_action_detail) {

    var headline: String? = null
    var body: String? = null
    var confirmLabel: String = "확인"
    var cancelLabel: String = "취소"
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = DualActionDetailBinding.bind(view)
        b.secondTextValue = headline
        b.firstTextValue = body
        b.firstButtonText = cancelLabel
        b.secondButtonText = confirmLabel
        // Cancel goes on the first button with index 0, and confirm goes on the second with index
        // 1.
        b.firstClickListener = DetailClickHandler(this, 0)
        b.secondClickListener = DetailClickHandler(this, 1)
    }
}
