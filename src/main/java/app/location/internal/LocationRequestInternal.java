/*
 * Holds a location request record and writes it as numbered fields. The record has an int, three
 * strings, a list of features and a nested request of the same type.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import java.util.List;

import safeparcel.SafeParcelWriter;

/**
 * A location request as the service keeps it, written in the format that
 * LocationRequestInternalCreator reads.
 */
public final class LocationRequestInternal implements Parcelable {

  public static final LocationRequestInternalCreator CREATOR = new LocationRequestInternalCreator();

  final int intValue;

  final String string1;

  final String string2;

  final String string3;

  final List<Feature> features;

  final LocationRequestInternal request;

  LocationRequestInternal(
      int intValue,
      String string1,
      String string2,
      String string3,
      List<Feature> features,
      LocationRequestInternal request) {
    this.intValue = intValue;
    this.string1 = string1;
    this.string2 = string2;
    this.string3 = string3;
    this.features = features;
    this.request = request;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The start that beginObject returns is handed to finishObject, which closes the object around
    // the fields written between the two calls.
    int start = SafeParcelWriter.beginObject(dest);
    // Field numbers 2 and 5 are not written, and each number written here has to match the one the
    // creator reads.
    SafeParcelWriter.writeInt(dest, 1, intValue);
    SafeParcelWriter.writeString(dest, 3, string1);
    SafeParcelWriter.writeString(dest, 4, string2);
    SafeParcelWriter.writeString(dest, 6, string3);
    // The nested request is written through its own writeToParcel, so a chain of requests nests
    // field within field.
    SafeParcelWriter.writeParcelable(dest, 7, request, flags);
    SafeParcelWriter.writeTypedList(dest, 8, features);
    SafeParcelWriter.finishObject(dest, start);
  }
}
