/*
 * Unsubscribe counterpart: it reports push as disabled to the tracker, sends an UNSUBSCRIBED
 * informative-notification status, runs the activity's push-declined handling, and closes the
 * dialog, but does not call enablePush.
 */
package kr.co.velterio.moms.ui

import app.dialog.NotificationDialog
import io.selvedex.sdk.domain.model.SubscriptionStatus
import tracking.AdBrixTracker

class UnderTiramisuUnsubscribe(private val activity: MainActivity, private val dialog: NotificationDialog) : () -> Unit {

    override fun invoke() {
        AdBrixTracker.setPushEnabled(false)
        val subscriptionStatus = activity.subscriptionBuilder.setInformativeNotificationFlag(SubscriptionStatus.Type.UNSUBSCRIBED).build()
        MainActivity.updateSubscription(subscriptionStatus)
        MainActivity.onPushDeclined(activity)
        dialog.closeDialog(false, false)
    }
}
