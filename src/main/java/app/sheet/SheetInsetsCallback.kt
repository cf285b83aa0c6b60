/*
 * Holds a sheet view and its insets. window stays null until attachWindow, and each later call
 * replaces the earlier window.
 */
package app.sheet

import android.view.View
import android.view.Window
import app.view.WindowInsetsData

/** Applies window insets to a sheet; attached to the dialog's window. */
class SheetInsetsCallback(@JvmField val sheetView: View?, @JvmField val insets: WindowInsetsData?) {
    @JvmField var window: Window? = null

    fun attachWindow(window: Window?) {
        this.window = window
    }
}
