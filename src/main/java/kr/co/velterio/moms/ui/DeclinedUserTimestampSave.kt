/*
 * Callback that stores the current time in milliseconds under PUSH_DECLINED_AT in the permission
 * preferences, then closes the popup.
 */
package kr.co.velterio.moms.ui

import app.dialog.PopupDialog
import java.util.Date

class DeclinedUserTimestampSave(private val activity: MainActivity, private val dialog: PopupDialog) : () -> Unit {

    override fun invoke() {
        // Both safe calls skip the write if edit() yields null, but the dialog still closes.
        activity.permissionSharedPref.getPermissionPrefs().edit()?.putLong("PUSH_DECLINED_AT", Date().time)?.apply()
        dialog.closeDialog(false, false)
    }
}
