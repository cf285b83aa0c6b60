// Stand-in for Play services' measurement parcel zzaj (Google's closed library, not served by Maven Central): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.measurement.internal;

public final class zzaj {
    public zzaj(android.os.Bundle bundle) {
    }
}
