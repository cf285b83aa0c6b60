// Stand-in for Firebase Dynamic Links' DynamicLinkData (firebase-dynamic-links, not on Maven Central):
// the service's answer, a safe-parcel object with fields 1..6 = a..f, read by app.analytics.ParcelCreator (kind 7).
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DynamicLinkData implements Parcelable {
    /** The dynamic link. */
    public String a;
    /** The deep link. */
    public String b;
    /** Minimum app version. */
    public int c;
    /** Click time, ms since the epoch. */
    public long d;
    /** Extensions (scionData holds analytics events). */
    public Bundle e;
    /** Redirect URL. */
    public Uri f;

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new ParcelCreator(7);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.writeLong(parcel, 4, d);
        SafeParcelWriter.writeBundle(parcel, 5, e, false);
        SafeParcelWriter.writeParcelable(parcel, 6, f, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
