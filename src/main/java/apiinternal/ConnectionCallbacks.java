package apiinternal;

/**
 * Told when the client has connected to the service.
 */
public interface ConnectionCallbacks {
  /**
   * LocationServices runs the calls that waited for the connection here.
   */
  void onConnected();
}
