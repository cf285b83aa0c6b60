// Stand-in for Firebase Dynamic Links' ShortDynamicLinkImpl (firebase-dynamic-links, not on Maven Central):
// a shortened link; its reader passes the safe-parcel object by, as short links are not made here.
package com.google.firebase.dynamiclinks.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ShortDynamicLinkImpl {
    public static final Parcelable.Creator<ShortDynamicLinkImpl> CREATOR = new Parcelable.Creator<ShortDynamicLinkImpl>() {
        @Override
        public ShortDynamicLinkImpl createFromParcel(Parcel parcel) {
            // The public class reads its short link, preview link and warnings here; this keeps
            // none.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new ShortDynamicLinkImpl();
        }

        @Override
        public ShortDynamicLinkImpl[] newArray(int size) {
            return new ShortDynamicLinkImpl[size];
        }
    };
}
