/*
 * Turns incoming transactions into calls on its three abstract methods: code 1 carries a
 * LocationResult, 2 a LocationAvailability, and 3 no payload. A subclass decides what each call
 * does.
 */
package com.google.android.gms.location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;

/**
 * The Binder the service calls with results, availability changes and the end of a registration.
 */
public abstract class LocationCallbackStub extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.location.ILocationCallback";

  public abstract void onLocationResult(LocationResult locationResult);

  public abstract void onLocationAvailability(LocationAvailability locationAvailability);

  public abstract void onFlush();

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        // Each case checks the interface token first, so a parcel meant for another interface
        // fails before its payload is read.
        data.enforceInterface(DESCRIPTOR);
        onLocationResult(ParcelUtils.readParcelable(data, LocationResult.CREATOR));
        return true;
      case 2:
        data.enforceInterface(DESCRIPTOR);
        onLocationAvailability(ParcelUtils.readParcelable(data, LocationAvailability.CREATOR));
        return true;
      case 3:
        data.enforceInterface(DESCRIPTOR);
        onFlush();
        return true;
      default:
        // Unknown codes go to Binder's default handling instead of being claimed here.
        return super.onTransact(code, data, reply, flags);
    }
  }
}
