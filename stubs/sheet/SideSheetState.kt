// Stands in for material's SideSheetBehavior as its settling tracker reaches it (drag helper, state and the
// package-private setStateInternal).
package sheet

import androidx.customview.widget.ViewDragHelper

open class SideSheetState<V> {
    @JvmField var viewDragHelper: DragHelper? = null
    @JvmField var state = 0

    fun setStateInternal(state: Int) {
        // Only stores the value; material's version also notifies the sheet callbacks.
        this.state = state
    }

    class DragHelper(private val helper: ViewDragHelper) {
        fun continueSettling() = helper.continueSettling(true)
    }
}
