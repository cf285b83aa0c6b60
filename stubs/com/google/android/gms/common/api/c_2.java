// Stand-in for Play services' Api.Client (play-services-base, not on Maven Central): a client of one service;
// d(reason) = disconnect.
package com.google.android.gms.common.api;

public interface c_2 {
    void connect();

    void d(String reason);
}
