/*
 * Bridges service callbacks to the app's LocationCallback through a shared LocationHelper. Each
 * incoming result, availability change or flush is wrapped in its own notifier and handed to the
 * helper's dispatcher, not sent straight to the app callback. register gives a listener holder to
 * the helper, and flush asks the dispatcher to flush. Both the adapter and the notifiers it builds
 * reach the helper through getHelper.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallbackStub;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallback;

final class LocationCallbackAdapter extends LocationCallbackStub {

  private final LocationHelper helper;

  LocationCallbackAdapter(LocationHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    helper.getDispatcher().dispatch(new LocationResultNotifier(this, locationResult));
  }

  final LocationHelper getHelper() {
    return this.helper;
  }

  final LocationCallbackAdapter register(
      ListenerHolder<LocationCallback> locationCallbackListenerHolder) {
    helper.register(locationCallbackListenerHolder);
    return this;
  }

  @Override
  public void onFlush() {
    helper.getDispatcher().dispatch(new FlushCallback(this));
  }

  final void flush() {
    this.helper.getDispatcher().flush();
  }

  @Override
  public void onLocationAvailability(LocationAvailability locationAvailability) {
    helper.getDispatcher().dispatch(new LocationAvailabilityNotifier(this, locationAvailability));
  }
}
