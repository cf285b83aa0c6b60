// Stand-in for Play services' Feature parcel (the served class has no (int, String, long) constructor): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.common;

public final class Feature {
    public Feature(int version, String name, long l3) {
    }
}
