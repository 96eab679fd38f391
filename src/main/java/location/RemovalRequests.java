package location;

/**
 * Builds geofence removal requests.
 */
public final class RemovalRequests {

  /**
   * Not instantiable; requests come only from the static factory.
   */
  private RemovalRequests() {}

  /** A request that removes every geofence of the app. */
  public static GeofenceRemovalRequest create() {
    return new GeofenceRemovalRequest();
  }
}
