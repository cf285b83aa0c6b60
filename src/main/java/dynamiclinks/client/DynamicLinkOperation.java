package dynamiclinks.client;

import android.os.Parcel;
import android.os.RemoteException;

import calls.RemoteCall;
import common.BaseServiceClient;
import inject.DependencyProvider;
import tasks.CompletionSource;

/**
 * Remote call that sends linkString to the service. The result comes back through a callback stub,
 * not the reply parcel.
 */
public final class DynamicLinkOperation extends RemoteCall {
    public final DependencyProvider analyticsProvider;
    public final String linkString;

    public DynamicLinkOperation(DependencyProvider supplier, String link) {
        super(null, false, 13201);
        this.linkString = link;
        this.analyticsProvider = supplier;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.c_2 serviceClient, CompletionSource completion) {
        BaseServiceClient client = (DynamicLinksServiceClient) serviceClient;
        DynamicLinksCallbackStub dlcs = new DynamicLinksCallbackStub(this.analyticsProvider, completion);
        try {
            DynamicLinksServiceProxy dsp2 = (DynamicLinksServiceProxy) client.getServiceInterface();
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Order is token, callback binder, then link string. The service reads them in
                // that order.
                parcelObtain.writeInterfaceToken("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
                parcelObtain.writeStrongInterface(dlcs);
                parcelObtain.writeString(linkString);
                // Code 1 with flags 0 is a blocking call. readException rethrows any exception the
                // service wrote into the reply.
                dsp2.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (RemoteException e) {
            completion.fail(e);
        }
    }
}
