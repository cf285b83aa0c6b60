/*
 * Callback that turns push on through the activity, then closes the given popup.
 */
package kr.co.velterio.moms.ui

import app.dialog.PopupDialog

class DeclinedUserEnablePush(private val activity: MainActivity, private val dialog: PopupDialog) : () -> Unit {

    override fun invoke() {
        activity.enablePush()
        dialog.closeDialog(false, false)
    }
}
