// Stand-in for the measurement SDK's internal consent state enum (obfuscated zzit).
package com.google.android.gms.measurement.internal;

public enum zzit {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
