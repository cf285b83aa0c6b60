/*
 * Cancel callback that runs the activity's push-declined handling, reloads the web view, and only
 * then closes the popup.
 */
package kr.co.velterio.moms.ui

import app.dialog.PopupDialog

class PreventPushOffCancel(private val activity: MainActivity, private val dialog: PopupDialog) : () -> Unit {

    override fun invoke() {
        MainActivity.onPushDeclined(activity)
        activity.reloadWebView()
        dialog.closeDialog(false, false)
    }
}
