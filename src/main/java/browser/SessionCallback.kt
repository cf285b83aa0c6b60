/*
 * Binder-backed callback object that a session hands to the Custom Tabs service.
 */
package browser

import android.os.Binder
import android.os.IBinder
import app.analytics.TypedHandler
import callback.RemoteCallback

/** The session's callback binder, handed to the Custom Tabs service; events go to the handler. */
class SessionCallback(val handler: TypedHandler) : Binder(), RemoteCallback {
    init {
        // Makes queryLocalInterface with this descriptor return this object within the same
        // process.
        attachInterface(this, RemoteCallback.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this
}
