package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerKey;

/**
 * A registration's key with the task that its end completes.
 */
interface ListenerWrapper {
  ListenerKey getListener();

  /**
   * Called when the service's flush comes back for this registration.
   */
  void completeEmpty();

  void setListener(ListenerKey listener);
}
