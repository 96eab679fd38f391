package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;

/**
 * Holds a listener and the executor its notifications run on, until it is flushed.
 */
public final class ListenerHolder<L> {

  private final Executor executor;

  /**
   * Volatile so that a flush from another thread is seen by tasks running on the executor.
   */
  private volatile L listener;

  public ListenerHolder(L listener, Executor executor) {
    this.listener = listener;
    this.executor = executor;
  }

  public void dispatch(Notifier<? super L> notifier) {
    // The listener is read when the task runs, not now, so a flush in between leads to
    // onNotifyListenerFailed.
    executor.execute(() -> {
      L current = listener;
      if (current == null) {
        notifier.onNotifyListenerFailed();
      } else {
        notifier.notifyListener(current);
      }
    });
  }

  /** Drops the listener; later notifications are not delivered. */
  public void flush() {
    listener = null;
  }

  /** One notification of the listener. */
  public interface Notifier<L> {
    void notifyListener(L listener);

    void onNotifyListenerFailed();
  }
}
