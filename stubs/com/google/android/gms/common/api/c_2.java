// Stand-in for Play services' Api.Client (play-services-base, not a dependency here): a client of one service.
// m() = requires sign-in, b(accessor, scopes) = get remote service, c() = scopes for sign-in,
// d(reason) = disconnect with a reason; a client that needs none of them keeps the defaults.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

public interface c_2 {
    void connect();

    void disconnect();

    default boolean m() {
        return false;
    }

    default void b(Object accountAccessor, Set<Scope> scopes) {
    }

    default Set<Scope> c() {
        return Collections.emptySet();
    }

    default void d(String reason) {
        disconnect();
    }
}
