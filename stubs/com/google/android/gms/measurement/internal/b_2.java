// Stand-in for the measurement SDK's internal upload client (obfuscated b_2): C(..) receives the
// response of an upload; the last one is kept.
package com.google.android.gms.measurement.internal;

import java.io.IOException;

public class b_2 {
    public int lastStatus;

    public void C(boolean done, int status, IOException error, byte[] body) {
        lastStatus = status;
    }
}
