/*
 * Wraps a list of locations that travels as a typed list; getLastLocation treats the final element
 * as the newest.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Locations delivered together, oldest first.
 */
public final class LocationResult implements Parcelable {

  public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {
    @Override
    public LocationResult createFromParcel(Parcel parcel) {
      // createTypedArrayList reads the layout writeTypedList writes, so a result keeps its order
      // across a round trip.
      return new LocationResult(parcel.createTypedArrayList(Location.CREATOR));
    }

    @Override
    public LocationResult[] newArray(int size) {
      return new LocationResult[size];
    }
  };

  private final List<Location> locations;

  public LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  /** The newest location, or null when there is none. */
  public Location getLastLocation() {
    // For [a, b, c] this gives c; an empty list gives null instead of failing on index -1.
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(locations);
  }
}
