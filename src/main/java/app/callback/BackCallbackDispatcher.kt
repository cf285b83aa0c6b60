/*
 * Forwards a platform back event to target, whose expected type is picked by kind; 0 to 2 select
 * specific handlers and any other value runs a Runnable.
 */
package app.callback

import android.window.OnBackInvokedCallback
import app.compat.CompatActivityDelegate
import kotlin.jvm.functions.Function0

class BackCallbackDispatcher(val kind: Int, val target: Any?) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when(kind) {
            0 -> (target as BackEventHandler).handleBack()
            1 -> (target as Function0<Unit>).invoke()
            2 -> (target as CompatActivityDelegate).handleBackInvoked()
            else -> (target as Runnable).run()
        }
    }
}
