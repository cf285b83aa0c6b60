// Stand-in for Play services' measurement parcel zzna (Google's closed library, not served by Maven Central): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.measurement.internal;

public final class zzna {
    public zzna(int i3, String s1, long l2) {
    }
}
