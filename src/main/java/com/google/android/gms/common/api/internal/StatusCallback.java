/*
 * Receives the service's status reply as a Binder: onTransact unpacks the one call it knows, and
 * onResult hands the status code to the ResultHolder given at construction.
 */
package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ResultHolder;

/**
 * The Binder the service answers a call through; it hands the status to the ResultHolder.
 */
public class StatusCallback extends Binder implements IStatusCallback {

  private final ResultHolder resultHolder;

  public StatusCallback(ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onResult(int statusCode) {
    resultHolder.setStatus(statusCode);
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Other codes get Binder's default handling, which returns false for codes it doesn't know.
    if (code != FIRST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // Rejects a parcel written under another interface token before its int is read.
    data.enforceInterface(DESCRIPTOR);
    onResult(data.readInt());
    return true;
  }
}
