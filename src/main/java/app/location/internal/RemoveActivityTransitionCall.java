/*
 * Asks the remote location service to stop activity-transition updates for one pending intent.
 * accept wraps the task source in a result holder and a status callback, then passes the stored
 * intent and the callback to removeActivityTransitions. The task is completed through that
 * callback, not here.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.StatusCallback;

import apiinternal.RemoteCall;
import common.Preconditions;
import tasks.TaskCompletionSource;

final class RemoveActivityTransitionCall implements RemoteCall {

  private final PendingIntent pendingIntent;

  RemoveActivityTransitionCall(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void accept(Object client, Object listener) {
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;

    ServiceClient serviceClient = (ServiceClient) client;

    ResultHolder resultHolder = new ResultHolder(taskCompletionSource);

    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    StatusCallback statusCallback = new StatusCallback(resultHolder);

    LocationManagerService locationManagerService = serviceClient.getService();

    locationManagerService.removeActivityTransitions(this.pendingIntent, statusCallback);
  }
}
