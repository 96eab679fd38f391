package tasks;

/**
 * Runs when a task completes and gives the result of the task that continueWith returns.
 */
public interface TaskContinuation {
  /**
   * A RuntimeException thrown here fails the task that continueWith returned instead of
   * propagating.
   */
  Object apply(ResultTask task);
}
