/*
 * Carries one flag across a Parcel as a single int, 1 for available and 0 for not.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the service has a location to give.
 */
public final class LocationAvailability implements Parcelable {

  public static final Creator<LocationAvailability> CREATOR =
      new Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel parcel) {
          // Any nonzero int reads as available, so only 0 means unavailable.
          return new LocationAvailability(parcel.readInt() != 0);
        }

        @Override
        public LocationAvailability[] newArray(int size) {
          return new LocationAvailability[size];
        }
      };

  private final boolean available;

  public LocationAvailability(boolean available) {
    this.available = available;
  }

  public boolean isLocationAvailable() {
    return available;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must stay in step with createFromParcel, which reads exactly this one int back.
    dest.writeInt(available ? 1 : 0);
  }
}
