// Stand-in for Play services' sign-in response zak (play-services-base, not a dependency here;
// sign-in is not rebuilt): the constructor app.analytics.ParcelCreator calls and the
// fields app.dispatch2.DispatchRunnable reads (b = connection result, c = response).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {
    public final int a;
    public final ConnectionResult b;
    public final zav c;

    public zak(int a, ConnectionResult b, zav c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
