// Stands in for material's private SideSheetBehavior.StateSettlingTracker: the behavior settling towards a state.
package sheet

open class SettleTracker(@JvmField val bottomSheetBehavior: Any?, @JvmField var sideSheet: Int) {
    @JvmField var isOpeningOrClosing = false

    open fun startSettlingAnimator(state: Int) {}
}
