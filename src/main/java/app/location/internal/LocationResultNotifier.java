/*
 * Holds one LocationResult. When the dispatcher delivers it, the result is passed to the
 * callback's onLocationResult. A failed delivery is ignored.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallback;

final class LocationResultNotifier implements ListenerHolder.Notifier<LocationCallback> {

  final LocationResult result;

  LocationResultNotifier(LocationCallbackAdapter adapter, LocationResult result) {
    this.result = result;
  }

  @Override
  public void notifyListener(LocationCallback locationCallback) {
    locationCallback.onLocationResult(this.result);
  }

  @Override
  public void onNotifyListenerFailed() {}
}
