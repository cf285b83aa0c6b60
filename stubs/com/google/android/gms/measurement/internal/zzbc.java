// Stand-in for Play services' measurement parcel zzbc (Google's closed library, not served by
// Maven Central): a bundle under field 2, as app.analytics.ParcelCreator (kind 2) reads it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbc implements Parcelable {
    public static final Parcelable.Creator<zzbc> CREATOR = new ParcelCreator(2);
    private final Bundle bundle;

    public zzbc(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
