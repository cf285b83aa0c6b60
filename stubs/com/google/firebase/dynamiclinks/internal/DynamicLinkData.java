// Stand-in for Firebase Dynamic Links' DynamicLinkData (firebase-dynamic-links, not on Maven Central):
// the service's answer, a safe-parcel object with fields 1..6 = a..f.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new Parcelable.Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            DynamicLinkData data = new DynamicLinkData();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: data.a = SafeParcelReader.createString(parcel, header); break;
                    case 2: data.b = SafeParcelReader.createString(parcel, header); break;
                    case 3: data.c = SafeParcelReader.readInt(parcel, header); break;
                    case 4: data.d = SafeParcelReader.readLong(parcel, header); break;
                    case 5: data.e = SafeParcelReader.createBundle(parcel, header); break;
                    case 6: data.f = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return data;
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };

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
