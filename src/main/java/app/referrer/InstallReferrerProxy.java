/*
 * Sends a bundle to the install referrer service over the wrapped binder and returns the bundle in
 * its reply, or null when the reply carries none.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import codec.ParcelCodec;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {

  public final IBinder binder;

  public InstallReferrerProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    data.writeInt(ParcelCodec.SENTINEL);
    bundle.writeToParcel(data, 0);
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(1, data, reply, 0);
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      // On success the reply is still needed after the try, so it is recycled only on an
      // exception here, or later at line 102.
      reply.recycle();
      throw e;
    } finally {
      // The request parcel is recycled whether the call succeeded or failed.
      data.recycle();
    }
    // A zero int in the reply means no bundle follows, so null is returned; otherwise the bundle
    // is unmarshalled from the same parcel.
    Bundle result = reply.readInt() == 0 ? null : (Bundle) Bundle.CREATOR.createFromParcel(reply);
    reply.recycle();
    return result;
  }
}
