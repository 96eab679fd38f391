/*
 * Flush notifier for the listener-based adapter. On delivery it skips the listener it is given and
 * calls onFlushComplete on the adapter's helper. A failed delivery is ignored.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationListener;

final class FlushLocationCallback implements ListenerHolder.Notifier<LocationListener> {

  final LocationListenerAdapter adapter;

  FlushLocationCallback(LocationListenerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void notifyListener(LocationListener locationListener) {
    this.adapter.getHelper().onFlushComplete();
  }

  @Override
  public void onNotifyListenerFailed() {}
}
