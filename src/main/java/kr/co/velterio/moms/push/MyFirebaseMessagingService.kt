/*
 * Forwards Firebase Cloud Messaging events to the AdBrix tracker. Incoming messages go to
 * selvedexPush with the application context, and refreshed tokens go to selvedexPushToken. Any
 * exception is logged through AbxLog and is not rethrown.
 */
package kr.co.velterio.moms.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.selvedex.sdk.component.AbxLog
import tracking.AdBrixTracker

class MyFirebaseMessagingService : FirebaseMessagingService(){

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            AdBrixTracker.selvedexPush(applicationContext, remoteMessage)
        } catch (e: Exception) {
            AbxLog.e(e, false)
        }
    }

    override fun onNewToken(token: String) {
        try {
            AdBrixTracker.selvedexPushToken(token)
        } catch (e: Exception) {
            AbxLog.e(e, false)
        }
    }
}
