package location;

import common.EmptyParcelable;

/**
 * Sent to the location service, which reads it with CREATOR; it carries no fields.
 */
public final class GeofenceAddRequest extends EmptyParcelable {
  /**
   * Each read gives a fresh instance, since all instances are alike.
   */
  public static final Creator<GeofenceAddRequest> CREATOR =
      creator(GeofenceAddRequest::new, GeofenceAddRequest[]::new);
}
