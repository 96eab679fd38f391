/*
 * Starts location updates delivered to a pending intent. accept builds a RequestCallback from the
 * owning LocationServices and the task source, then calls requestLocationUpdates with the intent
 * wrapped in RequestParams, the location request, and that callback. The task is left for the
 * callback to complete, since accept does not set a result.
 */
package app.location.internal;

import android.app.PendingIntent;

import apiinternal.RemoteCall;
import com.google.android.gms.location.LocationRequest;
import tasks.TaskCompletionSource;

final class RequestUpdatesCall implements RemoteCall {

  private final LocationServices owner;

  private final PendingIntent pendingIntent;

  private final LocationRequest locationRequest;

  RequestUpdatesCall(
      LocationServices owner, PendingIntent pendingIntent, LocationRequest locationRequest) {
    this.owner = owner;
    this.pendingIntent = pendingIntent;
    this.locationRequest = locationRequest;
  }

  @Override
  public void accept(Object client, Object listener) {
    LocationServices owner = this.owner;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;
    ServiceClient serviceClient = (ServiceClient) client;

    RequestCallback requestCallback = new RequestCallback(owner, taskCompletionSource);
    LocationManagerService service = (LocationManagerService) serviceClient.getService();

    service.requestLocationUpdates(new RequestParams(this.pendingIntent, null), this.locationRequest, requestCallback);
  }
}
