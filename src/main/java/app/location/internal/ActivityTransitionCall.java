/*
 * Sends an activity-transition request to the remote location service as a single remote call. The
 * request and pending intent are captured at construction. accept casts its arguments to the
 * service client and the task source, wraps the task source in a result holder and a status
 * callback, null-checks the request and intent, and forwards them to
 * requestActivityTransitionUpdates. The task is left for the callback to complete.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.StatusCallback;

import apiinternal.RemoteCall;
import common.Preconditions;
import locationapi.ActivityTransitionRequest;
import tasks.TaskCompletionSource;

final class ActivityTransitionCall implements RemoteCall {

  private final ActivityTransitionRequest request;

  private final PendingIntent pendingIntent;

  ActivityTransitionCall(ActivityTransitionRequest request, PendingIntent pendingIntent) {
    this.request = request;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void accept(Object client, Object listener) {

    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;

    ServiceClient serviceClient = (ServiceClient) client;

    ResultHolder resultHolder = new ResultHolder(taskCompletionSource);
    ActivityTransitionRequest activityTransitionRequest = this.request;

    // The request is checked before the intent, so if both are null the failure message names the
    // request.
    Preconditions.checkNotNull(
        activityTransitionRequest, "activityTransitionRequest must be specified.");

    PendingIntent pendingIntent = this.pendingIntent;

    Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");

    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    StatusCallback statusCallback = new StatusCallback(resultHolder);

    LocationManagerService service = serviceClient.getService();
    service.requestActivityTransitionUpdates(
        activityTransitionRequest, pendingIntent, statusCallback);
  }
}
