package app.location.internal;

import com.google.android.gms.common.api.internal.c_2;

/**
 * A registration's key with the task that its end completes.
 */
interface ListenerWrapper {
  c_2 getListener();

  void completeEmpty();

  void setListener(c_2 listener);
}
