/*
 * Exposes the DirectExecutor singleton as a plain Executor, so every call returns the same object.
 */
package app.location.internal;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

  public static Executor executor() {
    return DirectExecutor.INSTANCE;
  }
}
