// Stand-in for Play services' sign-in parcel zaa (play-services-base, not a dependency here): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.signin.internal;

public final class zaa {
    public zaa(int i1, int i2, android.content.Intent intent) {
    }
}
