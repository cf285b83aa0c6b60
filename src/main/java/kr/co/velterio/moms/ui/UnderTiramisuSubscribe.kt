/*
 * Subscribe choice for the notification dialog: it reports push as enabled to the tracker, sends a
 * SUBSCRIBED informative-notification status built from the activity's builder, enables push, and
 * then closes the dialog.
 */
package kr.co.velterio.moms.ui

import app.dialog.NotificationDialog
import io.selvedex.sdk.domain.model.SubscriptionStatus
import tracking.AdBrixTracker

class UnderTiramisuSubscribe(private val activity: MainActivity, private val dialog: NotificationDialog) : () -> Unit {

    override fun invoke() {
        AdBrixTracker.setPushEnabled(true)
        val subscriptionStatus = activity.subscriptionBuilder.setInformativeNotificationFlag(SubscriptionStatus.Type.SUBSCRIBED).build()
        MainActivity.updateSubscription(subscriptionStatus)
        activity.enablePush()
        dialog.closeDialog(false, false)
    }
}
