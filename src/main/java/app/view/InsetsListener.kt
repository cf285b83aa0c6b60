/*
 * Receives insets for a view, either of which may be null, and returns insets, which may also be
 * null.
 */
package app.view

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View?, insets: WindowInsetsData?): WindowInsetsData?
}
