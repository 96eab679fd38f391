/*
 * Wraps a LocationRequest so that it can be parcelled as a single field of LocationUpdateRequest.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

/**
 * The caller's LocationRequest as a LocationUpdateRequest carries it.
 */
public final class LocationRequestData implements Parcelable {

  public static final Creator<LocationRequestData> CREATOR = new Creator<LocationRequestData>() {
    @Override
    public LocationRequestData createFromParcel(Parcel parcel) {
      // Reads what writeToParcel wrote: a presence int and then, when present, the
      // LocationRequest. A null request comes back as null.
      return new LocationRequestData(ParcelUtils.readParcelable(parcel, LocationRequest.CREATOR));
    }

    @Override
    public LocationRequestData[] newArray(int size) {
      return new LocationRequestData[size];
    }
  };

  final LocationRequest request;

  LocationRequestData(LocationRequest request) {
    this.request = request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeParcelable(dest, request);
  }
}
