// Stand-in for Play services' measurement parcel zzbd (Google's closed library, not served by
// Maven Central): the fields app.analytics.ParcelCreator (kind 3) reads, in the same layout.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbd implements Parcelable {
    public static final Parcelable.Creator<zzbd> CREATOR = new ParcelCreator(3);
    private final String f2; private final zzbc f3; private final String f4; private final long f5;

    public zzbd(String f2, zzbc f3, String f4, long f5) {
        this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, f2, false);
        SafeParcelWriter.writeParcelable(dest, 3, f3, flags, false);
        SafeParcelWriter.writeString(dest, 4, f4, false);
        SafeParcelWriter.writeLong(dest, 5, f5);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
