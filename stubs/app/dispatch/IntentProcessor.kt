// Stands in for FCM's EnhancedIntentService as the dispatch workers call it: handles an intent off the main
// thread and finishes it.
package app.dispatch

import android.content.Intent

interface IntentProcessor {
    fun handleIntent(intent: Intent)
    fun finishIntent(intent: Intent)
}
