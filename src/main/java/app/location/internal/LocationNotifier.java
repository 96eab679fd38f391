/*
 * Holds one Location. When the dispatcher delivers it, the location is passed to the listener's
 * onLocationChanged. A failed delivery is ignored.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationListener;

final class LocationNotifier implements ListenerHolder.Notifier<LocationListener> {

  final Location location;

  LocationNotifier(LocationListenerAdapter adapter, Location location) {
    this.location = location;
  }

  @Override
  public void notifyListener(LocationListener locationListener) {
    locationListener.onLocationChanged(this.location);
  }

  @Override
  public void onNotifyListenerFailed() {}
}
