// Stand-in for Play services' sign-in parcel zav (play-services-base, not a dependency here;
// sign-in is not rebuilt): an empty safe-parcel object, all app.analytics.ParcelCreator
// reads of it is its CREATOR; b and c are what app.dispatch2.DispatchRunnable reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zav implements Parcelable {
    /** The account accessor's binder and the resolve-account result (read by dispatch2 DispatchRunnable kind 6). */
    public android.os.IBinder b;
    public com.google.android.gms.common.ConnectionResult c;

    public static final Parcelable.Creator<zav> CREATOR = new Parcelable.Creator<zav>() {
        // Nothing is read from the parcel, so b and c of an unparcelled zav are always null. Play
        // services' parcel reads both back.
        @Override public zav createFromParcel(Parcel in) { return new zav(); }
        @Override public zav[] newArray(int n) { return new zav[n]; }
    };

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
