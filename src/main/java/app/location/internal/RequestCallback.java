package app.location.internal;

import com.google.android.gms.common.api.internal.StatusCallback;

import tasks.TaskCompletionSource;

/**
 * Answers a location update request; completes the task like ResultHolder.
 */
final class RequestCallback extends StatusCallback {

  /**
   * The service's status reaches the task through ResultHolder: 0 succeeds, any other code fails.
   */
  final LocationServices owner;

  RequestCallback(LocationServices owner, TaskCompletionSource taskCompletionSource) {
    super(new ResultHolder(taskCompletionSource));
    this.owner = owner;
  }
}
