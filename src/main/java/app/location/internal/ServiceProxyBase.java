package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends calls to a remote Binder under its interface descriptor; a RemoteException goes on
 * unchecked.
 */
public abstract class ServiceProxyBase implements IInterface {

  private final IBinder remote;

  private final String descriptor;

  protected ServiceProxyBase(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  protected Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    // The token must come first, because the receiving stub's enforceInterface checks it before
    // reading anything else.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends a call that has no reply. */
  protected void transact(int code, Parcel data) {
    try {
      // One-way: returns without waiting, and there is no reply parcel to read.
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw e.rethrowAsRuntimeException();
    } finally {
      data.recycle();
    }
  }

  /** Sends a call and gives its reply, past the exception header; the caller recycles it. */
  protected Parcel transactForResult(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      // Rethrows an exception the remote side wrote into the reply before the caller reads any
      // result.
      reply.readException();
      return reply;
    } catch (RemoteException e) {
      // The reply is recycled here only on failure; on success the caller owns it.
      reply.recycle();
      throw e.rethrowAsRuntimeException();
    } finally {
      data.recycle();
    }
  }
}
