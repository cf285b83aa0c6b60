// Stand-in for Play services' Api.ApiOptions (play-services-base, not a dependency here); a is NoOptions.
package com.google.android.gms.common.api;

public interface b_2 {
    a_2 a = new a_2();
}
