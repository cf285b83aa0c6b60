// Stand-in for Play services' measurement parcel zzo (app metadata) (Google's closed library, not served by Maven Central): only the
// constructor that app.analytics.ParcelCreator calls.
package com.google.android.gms.measurement.internal;

public final class zzo {
    public zzo(String s2, String s3, String s4, String s5, long l6, long l7, String s8, boolean f9, boolean f10, long l11, String s12, long l13, long l14, int i15, boolean f16, boolean f18, String s19, Boolean f21, long l22, java.util.List<String> list23, String s24, String s25, String s26, String s27, boolean f28, long l29, int i30, String s31, int i32, long l34, String s35, String s36) {
    }
}
