/*
 * Sends an activity-recognition request to the remote location service as a single remote call.
 * The request and pending intent are captured when the call is built. accept receives the
 * connected client and the task source, wraps the task source in a result holder and a status
 * callback, checks the inputs, and passes all three to the service. The outcome reaches the task
 * through that callback, not from accept itself.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.StatusCallback;

import apiinternal.RemoteCall;
import common.Preconditions;
import locationapi.ActivityRecognitionRequest;
import tasks.TaskCompletionSource;

final class ActivityRecognitionCall implements RemoteCall {

  private final ActivityRecognitionRequest request;

  private final PendingIntent pendingIntent;

  ActivityRecognitionCall(ActivityRecognitionRequest request, PendingIntent pendingIntent) {
    this.request = request;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void accept(Object client, Object listener) {

    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;

    ServiceClient serviceClient = (ServiceClient) client;

    ResultHolder resultHolder = new ResultHolder(taskCompletionSource);

    ActivityRecognitionRequest activityRecognitionRequest = this.request;

    // These null checks run inside accept, so a null request or intent fails when the call
    // executes, not when it is built.
    Preconditions.checkNotNull(activityRecognitionRequest, "ActivityRecognitionRequest can't be null.");

    PendingIntent pendingIntent = this.pendingIntent;
    Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    StatusCallback statusCallback = new StatusCallback(resultHolder);

    LocationManagerService service = serviceClient.getService();
    service.requestActivityUpdates( activityRecognitionRequest, pendingIntent, statusCallback);
  }
}
