package com.google.android.gms.location;

import common.EmptyParcelable;

/**
 * The caller's location request, sent to the location service; it carries no fields.
 */
public final class LocationRequest extends EmptyParcelable {
  /**
   * Nothing is written, so the service always receives an empty request.
   */
  public static final Creator<LocationRequest> CREATOR =
      creator(LocationRequest::new, LocationRequest[]::new);
}
