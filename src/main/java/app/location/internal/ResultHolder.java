package app.location.internal;

import tasks.TaskCompletionSource;

/**
 * Completes a call's task from the service's status: 0 succeeds, any other code fails.
 */
public final class ResultHolder {

  private final TaskCompletionSource taskCompletionSource;

  public ResultHolder(TaskCompletionSource taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  public void setStatus(int statusCode) {
    // Success completes with a null result. Any nonzero code, negative ones included, becomes an
    // IllegalStateException that names it.
    if (statusCode == 0) {
      taskCompletionSource.setResult(null);
    } else {
      taskCompletionSource.setException(
          new IllegalStateException("The location service answered with status " + statusCode));
    }
  }
}
