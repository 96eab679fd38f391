package tasks;

/**
 * Completes the task it hands out; only the first result or exception counts.
 */
public final class TaskCompletionSource<T> {

  private final ResultTask task = new ResultTask();

  public ResultTask getTask() {
    return task;
  }

  public void setResult(T result) {
    // A null exception marks success, even when the result itself is null.
    task.complete(result, null);
  }

  public void setException(Exception exception) {
    task.complete(null, exception);
  }
}
