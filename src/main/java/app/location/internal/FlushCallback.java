/*
 * Notifier that the callback adapter queues when the service reports a flush. On delivery it
 * ignores the callback it is given and tells the adapter's helper that the flush is complete. A
 * failed delivery does nothing.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationCallback;

final class FlushCallback implements ListenerHolder.Notifier<LocationCallback> {

  final LocationCallbackAdapter adapter;

  FlushCallback(LocationCallbackAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void notifyListener(LocationCallback locationCallback) {
    this.adapter.getHelper().onFlushComplete();
  }

  @Override
  public void onNotifyListenerFailed() {}
}
