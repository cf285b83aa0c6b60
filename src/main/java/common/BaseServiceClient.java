/*
 * Binds to a service in the Play services package and reports the outcome to one of two listeners.
 * connect() binds with the subclass's action; onServiceConnected stores createServiceInterface's
 * result in service and calls connectedListener, or failedListener when that result is null.
 * getServiceInterface() works only from that callback until disconnect() or
 * onServiceDisconnected() clears service.
 */
package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;

/**
 * Client of a Play services service: binds to it by its start action and keeps its interface.
 */
public abstract class BaseServiceClient implements c_2, ServiceConnection {
    public static final String SERVICE_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final f_2 connectedListener;
    private final g_2 failedListener;
    private IInterface service;

    protected BaseServiceClient(Context context, f_2 connectedListener, g_2 failedListener) {
        this.context = context;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract int getMinApkVersion();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    @Override
    public final void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE);
        // If the bind is refused, the connection is released at once and failedListener gets
        // SERVICE_MISSING; connectedListener is never called for that attempt.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            context.unbindService(this);
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    @Override
    public final void disconnect() {
        // Cleared before unbinding, so getServiceInterface() throws from here on.
        service = null;
        context.unbindService(this);
    }

    public final IInterface getServiceInterface() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        if (service == null) {
            // A null interface undoes the bind through disconnect() before SERVICE_INVALID is
            // reported, so service stays null.
            disconnect();
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_INVALID));
        } else {
            connectedListener.onConnected(null);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only clears service: no listener is told and the binding is not released, so a later
        // onServiceConnected can set it again.
        service = null;
    }
}
