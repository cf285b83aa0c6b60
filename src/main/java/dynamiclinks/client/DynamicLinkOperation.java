/*
 * A remote call that asks the dynamic links service to resolve a link string. execute treats the
 * connected client as the dynamic links client and builds a callback binder bound to the task's
 * completion source. It then sends one transaction carrying the interface token, that binder and
 * the link. The service later settles the task through the binder. Only a RemoteException from the
 * transaction fails the task here.
 */
package dynamiclinks.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import calls.RemoteCall;
import common.BaseServiceClient;
import inject.DependencyProvider;

public final class DynamicLinkOperation extends RemoteCall {
    public final DependencyProvider analyticsProvider;
    public final String linkString;

    public DynamicLinkOperation(DependencyProvider supplier, String link) {
        super(null, false, 13201);
        this.linkString = link;
        this.analyticsProvider = supplier;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.c_2 serviceClient, TaskCompletionSource<Object> completion) {
        BaseServiceClient client = (DynamicLinksServiceClient) serviceClient;
        DynamicLinksCallbackStub callbacks = new DynamicLinksCallbackStub(this.analyticsProvider, completion);
        try {
            DynamicLinksServiceProxy proxy = (DynamicLinksServiceProxy) client.getServiceInterface();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
                // Sending the callback binder lets the service answer later. This call itself only
                // waits for the reply's exception header.
                data.writeStrongInterface(callbacks);
                data.writeString(linkString);
                // Code 1 with flags 0 is a blocking call. readException rethrows any exception the
                // service wrote into the reply.
                proxy.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            completion.setException(e);
        }
    }
}
