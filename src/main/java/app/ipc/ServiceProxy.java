/*
 * Marshals calls to a remote service over the binder held in remote, each writing the interface
 * token, sending a numbered transaction and decoding a nonzero int reply as true.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.RemoteCallback;

public final class ServiceProxy implements RemoteService {
  public IBinder remote;

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final boolean newSession(RemoteCallback callback) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeStrongInterface(callback);
      remote.transact(3, data, reply, 0);
      // Rethrows any exception the remote side wrote before the result is read.
      reply.readException();
      return reply.readInt() != 0;
    } finally {
      // Both parcels are recycled on every path, including failures.
      reply.recycle();
      data.recycle();
    }
  }

  public final boolean warmup() throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeLong(0);
      remote.transact(2, data, reply, 0);
      reply.readException();
      return reply.readInt() != 0;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
