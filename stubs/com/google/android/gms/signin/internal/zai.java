// Stand-in for Play services' sign-in parcel zai (play-services-base, not a dependency here): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.signin.internal;

public final class zai {
    public zai(int i1, com.google.android.gms.common.internal.zat request) {
    }
}
