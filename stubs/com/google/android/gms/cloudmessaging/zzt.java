// Stand-in for Play services cloud messaging's internal request exception (obfuscated zzt).
package com.google.android.gms.cloudmessaging;

public final class zzt extends Exception {
    public zzt(String message, Throwable cause) {
        super(message, cause);
    }
}
