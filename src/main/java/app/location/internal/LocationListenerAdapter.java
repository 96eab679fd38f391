/*
 * Bridges service location updates to the app's LocationListener through a shared LocationHelper.
 * Each new location and each flush report is wrapped in a notifier and passed to the helper's
 * dispatcher. register returns this for chaining, and the flush notifier uses getHelper to report
 * completion.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListenerStub;

import locationapi.LocationListener;

final class LocationListenerAdapter extends LocationListenerStub {

  private final LocationHelper helper;

  LocationListenerAdapter(LocationHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onLocationChanged(Location location) {
    helper.getDispatcher().dispatch(new LocationNotifier(this, location));
  }

  final LocationListenerAdapter register(
      ListenerHolder<LocationListener> locationCallbackListenerHolder) {
    this.helper.register(locationCallbackListenerHolder);
    return this;
  }

  @Override
  public void onFlush() {
    helper.getDispatcher().dispatch(new FlushLocationCallback(this));
  }

  final void flush() {
    this.helper.getDispatcher().flush();
  }

  final LocationHelper getHelper() {
    return this.helper;
  }
}
