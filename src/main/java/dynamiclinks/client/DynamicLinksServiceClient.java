/*
 * Connection client that binds to the dynamic links service. It gives the base service client the
 * start action, the interface descriptor, a minimum version, and a way to wrap the returned
 * binder. createServiceInterface returns the local implementation when the binder lives in this
 * process and implements IDynamicLinksService. Otherwise it returns a proxy that holds the binder.
 */
package dynamiclinks.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import clients.ClientConfig;
import common.ServiceClient;

public final class DynamicLinksServiceClient extends ServiceClient {
    public DynamicLinksServiceClient(
            Context context, Looper looper, int id, ClientConfig config,
            com.google.android.gms.common.api.f_2 connectedListener,
            com.google.android.gms.common.api.g_2 failedListener) {
        super(context, looper, id, config, connectedListener, failedListener);
    }

    @Override // common.BaseServiceClient
    public final int getMinApkVersion() {
        // Fixed version threshold reported to the base client.
        return 12451000;
    }

    @Override // common.BaseServiceClient
    public final String getServiceDescriptor() {
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override // common.BaseServiceClient
    public final String getStartServiceAction() {
        return "com.google.firebase.dynamiclinks.service.START";
    }

    @Override // common.BaseServiceClient
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
        // A remote binder, whose queryLocalInterface returns null, is wrapped in a proxy. So is a
        // local object of any other type.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IDynamicLinksService)) {
            DynamicLinksServiceProxy dynamicLinksServiceProxy = new DynamicLinksServiceProxy();
            dynamicLinksServiceProxy.remote = binder;
            return dynamicLinksServiceProxy;
        }
        return queryLocalInterface;
    }
}
