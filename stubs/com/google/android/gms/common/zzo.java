// Stand-in for Play services' common parcel zzo (the served one takes five arguments): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.common;

public final class zzo {
    public zzo(String s1, boolean f2, boolean f3, android.os.IBinder binder, boolean f5, boolean f6) {
    }
}
