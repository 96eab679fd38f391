/*
 * Removes location updates for one pending intent through the client, then sets the task result to
 * null at once. The task therefore completes as soon as the client call returns, not on a reply
 * from the service; if removeLocationUpdates throws, setResult is never reached.
 */
package app.location.internal;

import android.app.PendingIntent;

import apiinternal.RemoteCall;
import tasks.TaskCompletionSource;

final class RemoveUpdatesCall implements RemoteCall {

  private final PendingIntent pendingIntent;

  RemoveUpdatesCall(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void accept(Object client, Object listener) {
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;
    ServiceClient serviceClient = (ServiceClient) client;
    serviceClient.removeLocationUpdates(pendingIntent);
    taskCompletionSource.setResult(null);
  }
}
