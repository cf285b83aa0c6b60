// Stand-in for Play services' Status (the served class lacks the constructor app.analytics.ParcelCreator
// calls). As it replaces the served class, it also carries the members the dynamic-links code and the
// served ApiException use: the status code (a) and message, the (int) and (ConnectionResult, String)
// constructors, and the safe-parcel layout ParcelCreator kind 24 reads (1 code, 2 message, 3 resolution,
// 4 connection result).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Status implements Result, Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreator(24);
    /** The status code; zero or below is success. */
    public final int a;
    private final String statusMessage;
    private final PendingIntent resolution;
    private final ConnectionResult connectionResult;

    public Status(int statusCode, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.a = statusCode;
        this.statusMessage = message;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode) {
        this(statusCode, null, null, null);
    }

    /**
     * This gives code ERROR with no resolution. Play services' Status uses API_NOT_CONNECTED and
     * takes the resolution from the ConnectionResult, so isSuccess and getResolution can differ
     * from it.
     */
    public Status(ConnectionResult connectionResult, String message) {
        this(CommonStatusCodes.ERROR, message, null, connectionResult);
    }

    public int getStatusCode() {
        return a;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isSuccess() {
        return a <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, a);
        SafeParcelWriter.writeString(dest, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(dest, 3, resolution, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, connectionResult, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
