/*
 * Receives the dynamic links service's answers over Binder and turns them into the outcome of one
 * TaskCompletionSource. Transaction 1 reads an optional Status and optional link data, then
 * settles the task with a PendingLink or an ApiException. It then forwards any analytics events
 * carried in the link's extras to the logger from the provider. Transaction 2 reads a status and a
 * short link, then throws UnsupportedOperationException. Any other code falls to Binder's default
 * handling.
 */
package dynamiclinks.client;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl;

import eventlog.EventLogger;
import eventlog.EventLoggerImpl;
import inject.DependencyProvider;
import links.PendingLink;

/**
 * Binder that receives results from the dynamic links service and settles the given
 * TaskCompletionSource.
 */
public final class DynamicLinksCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource<Object> completionSource;
    public final DependencyProvider dataSupplier;

    public DynamicLinksCallbackStub(DependencyProvider provider, TaskCompletionSource<Object> source) {
        super();
        // Registering the descriptor lets queryLocalInterface return this object directly to
        // callers in the same process.
        this.attachInterface(this, "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
        this.dataSupplier = provider;
        this.completionSource = source;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry an interface token, so system codes such as
        // INTERFACE_TRANSACTION are handled without checking one.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            parcel.enforceInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
            return true;
        } else if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            Status status = null;
            // Each parcelable is preceded by an int flag, where non-zero means an object follows
            // and zero means null. The reads must therefore follow the writer's order: status
            // first, then link data.
            if (parcel.readInt() != 0) {
                status = statusCreator.createFromParcel(parcel);
            }
            Parcelable.Creator<DynamicLinkData> linkCreator = DynamicLinkData.CREATOR;
            DynamicLinkData dynamicLinkData = null;
            if (parcel.readInt() != 0) {
                dynamicLinkData = linkCreator.createFromParcel(parcel);
            }
            PendingLink pendingLink = null;
            if (dynamicLinkData != null) {
                pendingLink = new PendingLink(dynamicLinkData);
            }
            int statusCode = status.a;
            TaskCompletionSource<Object> completion = this.completionSource;
            // A status code at or below zero counts as success. For example, 0 completes the task
            // with the PendingLink, while 8 completes it with an ApiException wrapping the status.
            if (statusCode <= 0) {
                // The result is null when no link data was sent.
                completion.setResult(pendingLink);
            } else {
                completion.setException(new ApiException(status));
            }
            // Event logging runs after the task is already settled, and only when link data
            // arrived.
            if (dynamicLinkData != null) {
                Bundle extras = dynamicLinkData.e;
                // Missing extras are treated as an empty bundle, which holds no scionData and so
                // logs nothing.
                if (extras == null) {
                    extras = new Bundle();
                }
                // Each key in scionData names an event, and its bundle becomes that event's
                // parameters, logged with origin "fdl".
                Bundle scionData = extras.getBundle("scionData");
                if (scionData != null && scionData.keySet() != null) {
                    EventLogger logger = (EventLogger) this.dataSupplier.get();
                    // If the provider yields no logger, the events are dropped without an error.
                    if (logger != null) {
                        for (String eventName : scionData.keySet()) {
                            Bundle eventParams = scionData.getBundle(eventName);
                            ((EventLoggerImpl) logger).logEvent("fdl", eventName, eventParams);
                        }
                    }
                }
            }
            return true;
        } else if (code != 2) {
            return super.onTransact(code, parcel, reply, flags);
        } else {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            Status status = null;
            if (parcel.readInt() != 0) {
                status = statusCreator.createFromParcel(parcel);
            }
            Parcelable.Creator<ShortDynamicLinkImpl> shortLinkCreator = ShortDynamicLinkImpl.CREATOR;
            if (parcel.readInt() != 0) {
                // The short link is read and discarded before the exception is thrown.
                shortLinkCreator.createFromParcel(parcel);
            }
            throw new UnsupportedOperationException();
        }
    }
}
