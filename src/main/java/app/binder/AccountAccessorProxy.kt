/*
 * AccountAccessor backed by a binder; asBinder returns exactly the binder it was built with.
 */
package app.binder

import android.os.IBinder

/** Calls an AccountAccessor in another process through its binder. */
class AccountAccessorProxy(@JvmField val binder: IBinder, @JvmField val descriptor: String, @JvmField val kind: Int) : AccountAccessor {
    override fun asBinder(): IBinder = binder
}
