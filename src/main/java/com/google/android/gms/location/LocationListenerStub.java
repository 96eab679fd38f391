/*
 * Decodes the service's transactions: code 1 reads a Location from the parcel and passes it to
 * onLocationChanged, and code 2 carries no data and calls onFlush.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;

/**
 * The Binder the service calls with each location and the end of a registration.
 */
public abstract class LocationListenerStub extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.location.ILocationListener";

  public abstract void onLocationChanged(Location location);

  public abstract void onFlush();

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        data.enforceInterface(DESCRIPTOR);
        // The codes differ from LocationCallbackStub, where 2 means availability; each stub
        // answers only under its own descriptor.
        onLocationChanged(ParcelUtils.readParcelable(data, Location.CREATOR));
        return true;
      case 2:
        data.enforceInterface(DESCRIPTOR);
        onFlush();
        return true;
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }
}
