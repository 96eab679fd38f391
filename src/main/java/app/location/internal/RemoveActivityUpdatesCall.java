/*
 * Asks the remote location service to stop activity-recognition updates for one pending intent.
 * accept wraps the task source in a result holder and a status callback, null-checks the intent,
 * and passes both to removeActivityUpdates. A null intent fails inside accept before the service
 * is contacted.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.StatusCallback;

import apiinternal.RemoteCall;
import common.Preconditions;
import tasks.TaskCompletionSource;

final class RemoveActivityUpdatesCall implements RemoteCall {

  private final PendingIntent pendingIntent;

  RemoveActivityUpdatesCall(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void accept(Object client, Object listener) {

    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;

    ServiceClient serviceClient = (ServiceClient) client;

    ResultHolder resultHolder = new ResultHolder(taskCompletionSource);

    PendingIntent pendingIntent = this.pendingIntent;

    Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");

    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    StatusCallback statusCallback = new StatusCallback(resultHolder);

    LocationManagerService locationManagerService = serviceClient.getService();

    locationManagerService.removeActivityUpdates(pendingIntent, statusCallback);
  }
}
