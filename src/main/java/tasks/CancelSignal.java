package tasks;

/**
 * The caller's handle for cancelling a current-location request.
 */
public final class CancelSignal {

  private boolean canceled;

  private Runnable onCancel;

  public void cancel() {
    Runnable action;
    synchronized (this) {
      canceled = true;
      // Taken and cleared under the lock but run outside it, so a second cancel() doesn't run it
      // again.
      action = onCancel;
      onCancel = null;
    }
    if (action != null) {
      action.run();
    }
  }

  /** Sets what cancel() does; runs it at once when the signal was already cancelled. */
  public void setOnCancel(Runnable action) {
    synchronized (this) {
      if (!canceled) {
        onCancel = action;
        return;
      }
    }
    // Already cancelled: runs now, on the caller's thread, and is never stored.
    action.run();
  }
}
