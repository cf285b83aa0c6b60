// Stand-in for Play services' measurement parcel zzae (Google's closed library, not served by Maven Central): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.measurement.internal;

public final class zzae {
    public zzae(String s2, String s3, zznt p4, long l5, boolean f6, String s7, zzbd p8, long l9, zzbd p10, long l11, zzbd p12) {
    }
}
