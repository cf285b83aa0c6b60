// Stand-in for Play services' ConnectionResult (the served class keeps its four-argument
// constructor package-private): the constructors called, the status code that
// app.dispatch2.DispatchRunnable reads as b, and the safe-parcel layout app.analytics.ParcelCreator
// (kind 27) reads; the service codes, getErrorCode and getErrorMessage for the dynamic-links
// client.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ParcelCreator(27);
    /** Status codes the dynamic-links service client reports. */
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_INVALID = 9;
    public final int a;
    public final int b;
    public final PendingIntent c;
    public final String d;

    public ConnectionResult(int statusCode) {
        this(1, statusCode, null, null);
    }

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        a = version;
        b = statusCode;
        c = resolution;
        d = message;
    }

    public int getErrorCode() { return b; }

    public String getErrorMessage() { return d; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, a);
        SafeParcelWriter.writeInt(dest, 2, b);
        SafeParcelWriter.writeParcelable(dest, 3, c, flags, false);
        SafeParcelWriter.writeString(dest, 4, d, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
