// Stand-in for Play services' sign-in parcel zag (play-services-base, not a dependency here): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.signin.internal;

public final class zag {
    public zag(String s2, java.util.List<String> list1) {
    }
}
