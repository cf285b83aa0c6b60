// Stand-in for the measurement SDK's internal log level enum (obfuscated zzs).
package com.google.android.gms.internal.measurement;

public enum zzs {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
