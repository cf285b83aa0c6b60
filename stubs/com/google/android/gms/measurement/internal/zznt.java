// Stand-in for Play services' measurement parcel zznt (Google's closed library, not served by
// Maven Central): the fields app.analytics.ParcelCreator (kind 6) reads, written in the same
// safe-parcel layout with the served SafeParcelWriter.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zznt implements Parcelable {
    public static final Parcelable.Creator<zznt> CREATOR = new ParcelCreator(6);
    private final int f1; private final String f2; private final long f3; private final Long f4;
    private final Float f5; private final String f6; private final String f7; private final Double f8;

    public zznt(int f1, String f2, long f3, Long f4, Float f5, String f6, String f7, Double f8) {
        this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6; this.f7 = f7; this.f8 = f8;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, f1);
        SafeParcelWriter.writeString(dest, 2, f2, false);
        SafeParcelWriter.writeLong(dest, 3, f3);
        SafeParcelWriter.writeLongObject(dest, 4, f4, false);
        SafeParcelWriter.writeFloatObject(dest, 5, f5, false);
        SafeParcelWriter.writeString(dest, 6, f6, false);
        SafeParcelWriter.writeString(dest, 7, f7, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, f8, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
