// Stand-in for Play services' GoogleApi.Settings (play-services-base, not a dependency here); b is the default.
package com.google.android.gms.common.api;

public final class d_2 {
    public static final d_2 b = new d_2();

    private d_2() {
    }
}
