package locationapi;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Receives location updates; a caller overrides what it wants.
 */
public abstract class LocationCallback {

  /**
   * Both methods are empty by default, so a subclass may override just one.
   */
  public void onLocationResult(LocationResult result) {}

  public void onLocationAvailability(LocationAvailability availability) {}
}
