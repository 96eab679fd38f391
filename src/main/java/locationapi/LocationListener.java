package locationapi;

import android.location.Location;

/**
 * Receives each new location.
 */
public interface LocationListener {
  /**
   * The only method, and it has no default, so every listener must implement it.
   */
  void onLocationChanged(Location location);
}
