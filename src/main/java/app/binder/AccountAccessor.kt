package app.binder

import android.os.IInterface

/** The account accessor interface of "com.google.android.gms.common.internal.IAccountAccessor". */
interface AccountAccessor : IInterface
