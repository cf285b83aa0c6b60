// Stand-in for Play services' OnConnectionFailedListener (play-services-base, not a dependency here).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface g_2 {
    void onConnectionFailed(ConnectionResult result);
}
