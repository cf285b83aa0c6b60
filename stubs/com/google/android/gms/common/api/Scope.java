// Stand-in for Play services' Scope (the served class keeps its (int, String) constructor
// package-private): the constructor and the safe-parcel layout app.analytics.ParcelCreator
// (kind 23) reads.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ParcelCreator(23);
    private final int version;
    private final String uri;

    /**
     * Unlike Play services' Scope, an empty URI is not rejected and equals is not overridden, so
     * equal URIs stay distinct in sets.
     */
    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeString(dest, 2, uri, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
