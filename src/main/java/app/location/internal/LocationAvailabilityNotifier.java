/*
 * Holds one LocationAvailability value. When the dispatcher delivers it, the value is passed to
 * the callback's onLocationAvailability. A failed delivery is ignored.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import locationapi.LocationCallback;

final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationCallback> {

  final LocationAvailability availability;

  LocationAvailabilityNotifier(LocationCallbackAdapter adapter, LocationAvailability availability) {
    this.availability = availability;
  }

  @Override
  public void notifyListener(LocationCallback locationCallback) {
    locationCallback.onLocationAvailability(this.availability);
  }

  @Override
  public void onNotifyListenerFailed() {}
}
