// Stand-in for Play services' ConnectionCallbacks (play-services-base, not a dependency here).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface f_2 {
    void onConnected(Bundle connectionHint);
}
