// Stand-in for Play services' internal API client type (obfuscated common.api.c_2): m() = requires
// sign-in, b(accessor, scopes) = get remote service, c() = scopes for sign-in, d(reason) = disconnect.
package com.google.android.gms.common.api;

import java.util.Set;

public interface c_2 {
    boolean m();

    void b(Object accountAccessor, Set<Scope> scopes);

    Set<Scope> c();

    void d(String reason);
}
