package apiinternal;

/**
 * A call run on the connected client; listener is the TaskCompletionSource of the call's task.
 */
public interface RemoteCall {
  /**
   * A RuntimeException thrown here fails the call's task.
   */
  void accept(Object client, Object listener);
}
