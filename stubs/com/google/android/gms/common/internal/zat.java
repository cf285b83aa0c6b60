// Stand-in for Play services' sign-in parcel zat (play-services-base, not a dependency here;
// sign-in is not rebuilt): an empty safe-parcel object, all app.analytics.ParcelCreator
// reads of it is its CREATOR.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zat implements Parcelable {
    public static final Parcelable.Creator<zat> CREATOR = new Parcelable.Creator<zat>() {
        @Override public zat createFromParcel(Parcel in) { return new zat(); }
        @Override public zat[] newArray(int n) { return new zat[n]; }
    };

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
