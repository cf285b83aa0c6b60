/*
 * Plain holders: a dialog's sheet view and window, its behavior, and the current insets callback,
 * plus the behavior's callback list.
 */
package app.sheet

import android.view.View
import android.view.Window

/** A bottom-sheet dialog's parts that its insets listener updates. */
class SheetDialog(@JvmField val sheetView: View?, @JvmField val window: Window?) {
    @JvmField val behavior = SheetBehavior()
    /**
     * Null until a callback is assigned.
     */
    @JvmField var insetsCallback: SheetInsetsCallback? = null
}

/** The sheet's behavior: its registered callbacks. */
class SheetBehavior {
    /**
     * The list accepts null entries.
     */
    @JvmField val callbacks = ArrayList<SheetInsetsCallback?>()
}
