// Stands in for FCM's service-connection bind request: the intent sent and the completion waiting on it.
package app.dispatch

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentRequest(@JvmField val intent: Intent, @JvmField val completion: TaskCompletionSource<Any?>)
