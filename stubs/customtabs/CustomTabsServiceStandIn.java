/*
 * Stand-in for a browser's Custom Tabs service (a host on the device, not rebuilt here): a binder that
 * answers the two calls app.ipc.ServiceProxy makes, warmup (2) and newSession (3), with success, and keeps
 * the session callback it was handed.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import app.ipc.ServiceStub;

public final class CustomTabsServiceStandIn extends Binder {
    public IBinder sessionCallback;
    public int warmups;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Every other call, mayLaunchUrl included, is refused here; a browser's service answers
        // them.
        if (code != 2 && code != 3) return false;
        data.enforceInterface(ServiceStub.DESCRIPTOR);
        if (code == 2) {
            data.readLong();
            warmups++;
        } else {
            sessionCallback = data.readStrongBinder();
        }
        reply.writeNoException();
        reply.writeInt(1);
        return true;
    }
}
