/*
 * Shows a layout resource in a bottom sheet dialog and can force it fully open. openExpanded has
 * to be called before the sheet starts, because onStart reads the flag it sets and only then
 * switches the dialog's behavior to expanded with the collapsed state skipped.
 */
package listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet showing the given layout. */
open class LayoutFragment(private val layoutId: Int) : BottomSheetDialogFragment() {
    private var expanded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onStart() {
        super.onStart()
        if (expanded) {
            (dialog as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /** Opens the sheet fully expanded. */
    fun openExpanded() {
        expanded = true
    }
}
