/*
 * Confirm callback that reloads the activity's web view and then closes the popup.
 */
package kr.co.velterio.moms.ui

import app.dialog.PopupDialog

class PreventPushOffConfirm(private val activity: MainActivity, private val dialog: PopupDialog) : () -> Unit  {

    override fun invoke() {
        activity.reloadWebView()
        dialog.closeDialog(false, false)
    }
}
