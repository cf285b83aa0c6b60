// Stand-in for Google Play services' dynamic-links service (a host app that can't be had): answers
// IDynamicLinksService's call 1 by reading the deep link from the dynamic link's link= parameter; a link
// without one fails with an error status; an intent with no link at all succeeds with no data. Handed
// to bindService in place of the service.
package com.google.android.gms.dynamiclinks;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import dynamiclinks.client.DynamicLinksServiceStub;

public final class DynamicLinksHost extends DynamicLinksServiceStub {
    private static final String DESCRIPTOR = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    private static final String CALLBACKS = "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks";

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callbacks = data.readStrongBinder();
        String dynamicLink = data.readString();
        String deepLink = dynamicLink == null ? null : Uri.parse(dynamicLink).getQueryParameter("link");
        DynamicLinkData linkData = null;
        if (deepLink != null) {
            linkData = new DynamicLinkData();
            linkData.a = dynamicLink;
            linkData.b = deepLink;
            linkData.d = System.currentTimeMillis();
        }
        Status status = new Status(linkData == null && dynamicLink != null ? CommonStatusCodes.ERROR : CommonStatusCodes.SUCCESS, null, null, null);
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS);
            answer.writeInt(1);
            status.writeToParcel(answer, 0);
            if (linkData == null) {
                answer.writeInt(0);
            } else {
                answer.writeInt(1);
                linkData.writeToParcel(answer, 0);
            }
            callbacks.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
