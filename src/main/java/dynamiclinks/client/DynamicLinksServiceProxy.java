/*
 * Client-side handle for the remote dynamic links service; asBinder returns the binder that the
 * service client stored.
 */
package dynamiclinks.client;

import android.os.IBinder;

public final class DynamicLinksServiceProxy implements IDynamicLinksService {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
