package app.location.internal;

import common.EmptyParcelable;

/**
 * Sent to the location service, which reads it with CREATOR; it carries no fields.
 */
public final class LocationListenerRequest extends EmptyParcelable {
  /**
   * The service reads it through CREATOR; there are no fields to write.
   */
  public static final Creator<LocationListenerRequest> CREATOR =
      creator(LocationListenerRequest::new, LocationListenerRequest[]::new);
}
