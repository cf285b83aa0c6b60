// Stand-in for the measurement SDK's internal flag loader (obfuscated n4): a() loads its flags;
// there are none to load here.
package com.google.android.gms.internal.measurement;

public final class n4 {
    public static void a() {
    }
}
