package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ServiceProxyBase;

/**
 * Cancels the request that the service handed this token out for.
 */
public interface ICancelToken extends IInterface {
  String DESCRIPTOR = "com.google.android.gms.common.internal.ICancelToken";

  void cancel();

  /** The service's side of the token. */
  abstract class Stub extends Binder implements ICancelToken {

    public static ICancelToken asInterface(IBinder binder) {
      // A null Binder gives null, not a proxy.
      return binder == null ? null : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code != FIRST_CALL_TRANSACTION) {
        return super.onTransact(code, data, reply, flags);
      }
      // cancel() takes no arguments, so only the token is read before it runs.
      data.enforceInterface(DESCRIPTOR);
      cancel();
      return true;
    }
  }

  /** The caller's side: sends cancel() to the service's token. */
  final class Proxy extends ServiceProxyBase implements ICancelToken {

    Proxy(IBinder binder) {
      super(binder, DESCRIPTOR);
    }

    @Override
    public void cancel() {
      // Sent one-way with only the interface token, so the caller doesn't wait for the service to
      // act on it.
      transact(IBinder.FIRST_CALL_TRANSACTION, obtainParcel());
    }
  }
}
