package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Shared by an adapter and the client: the listener's dispatcher, and the wrapper whose task the
 * end of the registration completes.
 */
final class LocationHelper {

  private ListenerHolder dispatcher;

  private ListenerWrapper wrapper;

  /**
   * Must be called before events arrive, as getDispatcher is used unchecked.
   */
  void register(ListenerHolder dispatcher) {
    this.dispatcher = dispatcher;
  }

  ListenerHolder getDispatcher() {
    return dispatcher;
  }

  void setWrapper(ListenerWrapper wrapper) {
    this.wrapper = wrapper;
  }

  /**
   * Does nothing until setWrapper is called; the field is read once so check and call see the same
   * wrapper.
   */
  void onFlushComplete() {
    ListenerWrapper current = wrapper;
    if (current != null) {
      current.completeEmpty();
    }
  }
}
