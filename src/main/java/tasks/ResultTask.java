package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a call: complete or not, with its result or its exception.
 */
public final class ResultTask {

  private final List<Runnable> continuations = new ArrayList<>();

  private boolean complete;

  private Object result;

  private Exception exception;

  ResultTask() {}

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized Object getResult() {
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  /** Runs the continuation once this task completes (at once if it has) and gives its outcome. */
  public ResultTask continueWith(TaskContinuation continuation) {
    TaskCompletionSource<Object> next = new TaskCompletionSource<>();
    Runnable run = () -> {
      try {
        next.setResult(continuation.apply(this));
      } catch (RuntimeException e) {
        next.setException(e);
      }
    };
    synchronized (this) {
      if (!complete) {
        // Queued under the lock, so complete() can't finish between the check and the add and miss
        // this continuation.
        continuations.add(run);
        return next.getTask();
      }
    }
    // Already complete: the continuation runs now, on the calling thread.
    run.run();
    return next.getTask();
  }

  void complete(Object result, Exception exception) {
    synchronized (this) {
      // Only the first completion counts; later results and exceptions are dropped.
      if (complete) {
        return;
      }
      this.complete = true;
      this.result = result;
      this.exception = exception;
    }
    // Runs outside the lock, on the thread that completes the task.
    for (Runnable continuation : continuations) {
      continuation.run();
    }
    continuations.clear();
  }
}
