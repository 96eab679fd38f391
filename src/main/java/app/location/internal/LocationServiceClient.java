/*
 * Keeps the Binder and helper of each update registration under its listener key, and sends the
 * location service the calls that need this state. Registering stores the entry and then sends a
 * LocationUpdateRequest. Ending a registration removes the entry and asks the service to drop
 * updates for that Binder. Current-location queries go through the same map, so either the
 * service's flush or a cancellation settles them. A task completes either from a status code
 * through ResultHolder or from the helper's flush through ListenerTaskHolder.
 */
package app.location.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.common.api.internal.ListenerKeys;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.LocationRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;
import common.ClientSettings;
import location.CurrentLocationQuery;
import location.GeofenceRemovalRequest;
import tasks.CancelSignal;
import tasks.TaskCompletionSource;

/**
 * The location client: sends the calls that need more than the service proxy, and keeps each
 * callback's or listener's registration by its key.
 */
final class LocationServiceClient extends ServiceClient {

  /** An adapter's Binder, its helper, and what stops its delivery. */
  private record Registration(IBinder binder, LocationHelper helper, Runnable flush) {}

  /**
   * Concurrent so that app calls and cancellation on different threads can change it. A second put
   * under the same key replaces the earlier entry.
   */
  private final Map<ListenerKey, Registration> registrations = new ConcurrentHashMap<>();

  LocationServiceClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener onConnectionFailedListener) {
    super(context, connectionCallbacks);
  }

  void registerCallback(ListenerKey key, LocationCallbackAdapter adapter, LocationRequest request,
      TaskCompletionSource source) {
    // The entry is stored before the request is sent, so a later removal can find the Binder. The
    // adapter fills the callback slot and the listener slot stays null.
    registrations.put(key, new Registration(adapter, adapter.getHelper(), adapter::flush));
    getService().sendLocationUpdateRequest(new LocationUpdateRequest(1,
        new LocationRequestData(request), null, adapter, null, statusCallback(source), null));
  }

  void registerListener(ListenerKey key, LocationListenerAdapter adapter, LocationRequest request,
      TaskCompletionSource source) {
    registrations.put(key, new Registration(adapter, adapter.getHelper(), adapter::flush));
    getService().sendLocationUpdateRequest(new LocationUpdateRequest(1,
        new LocationRequestData(request), adapter, null, null, statusCallback(source), null));
  }

  /** Asks for the current location; the first result, or the end of the request, completes it. */
  void setRequest(
      CurrentLocationQuery query, CancelSignal cancelSignal, TaskCompletionSource source) {
    // Each query gets a fresh listener, so its key is unique and only this call's own paths reach
    // the entry.
    CurrentLocationListener listener = new CurrentLocationListener(this, source);
    ListenerKey key = ListenerKeys.create(listener, "GetCurrentLocation");
    LocationCallbackAdapter adapter = new LocationCallbackAdapter(new LocationHelper())
        .register(new ListenerHolder<>(listener, ExecutorHolder.executor()));
    Registration registration = new Registration(adapter, adapter.getHelper(), adapter::flush);
    registrations.put(key, registration);
    // The wrapper is set before the service call, so a flush that arrives as soon as the query is
    // sent finds something to complete.
    completeOnFlush(key, registration, source);
    ICancelToken cancelToken =
        getService().getCurrentLocationWithParams(query, new RequestParams(null, adapter));
    // Without a CancelSignal the query lasts until the service answers. Cancelling drops the entry
    // first and then cancels the service query.
    if (cancelSignal != null) {
      cancelSignal.setOnCancel(() -> {
        registrations.remove(key);
        cancelToken.cancel();
      });
    }
  }

  void removeRequest(GeofenceRemovalRequest request, TaskCompletionSource source) {
    getService().removeGeofences(request, null, statusCallback(source));
  }

  /**
   * Ends the registration under the key. With completeOnFlush, the source completes when the
   * service's flush comes back; else the service's status completes it.
   */
  void requestCurrentLocation(ListenerKey key, boolean completeOnFlush, TaskCompletionSource source)
      throws android.os.RemoteException {
    // Removing first means a repeated removal sees no entry. With no entry the task succeeds at
    // once, so ending an unknown key is not an error.
    Registration registration = registrations.remove(key);
    if (registration == null) {
      source.setResult(null);
      return;
    }
    if (completeOnFlush) {
      completeOnFlush(key, registration, source);
    }
    // The Binder identifies the registration on the service side. No status callback is passed
    // when the flush completes the task.
    getService().removeLocationUpdatesWithParams(new RequestParams(null, registration.binder()),
        completeOnFlush ? null : statusCallback(source));
  }

  /** The service's flush completes the source, and then the adapter delivers no more. */
  private void completeOnFlush(
      ListenerKey key, Registration registration, TaskCompletionSource source) {
    // The wrapper's completeEmpty completes the source when the flush arrives.
    registration.helper().setWrapper(new ListenerTaskHolder(this, key, source));
    // Runs whether the task succeeds or fails, so delivery stops on every outcome.
    source.getTask().continueWith(task -> {
      registration.flush().run();
      return null;
    });
  }

  private static StatusCallback statusCallback(TaskCompletionSource source) {
    return new StatusCallback(new ResultHolder(source));
  }
}
