// Stand-in for Play services' Api.ApiOptions.NoOptions (play-services-base, not a dependency here).
package com.google.android.gms.common.api;

public final class a_2 implements b_2 {
    a_2() {
    }
}
