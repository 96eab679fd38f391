/*
 * Rebuilds LocationRequestInternal objects from a parcel in SafeParcel field format. It reads
 * where the object's data ends, then loops over field headers until the parcel position reaches
 * that point, picking the target by field id: 1 is an int, 3, 4 and 6 are strings, 7 is a nested
 * request, and 8 is a list of Feature. Fields that never appear stay null or 0.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class LocationRequestInternalCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of this object's data and serves as the loop bound
    // below.
    int objectHeader = SafeParcelReader.readSize(parcel);
    String string1 = null;
    String string2 = null;
    String string3 = null;
    ArrayList list = null;
    LocationRequestInternal request = null;
    int readInt0 = 0;
    while (parcel.dataPosition() < objectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // The nested ifs match ids one at a time. A repeated id overwrites the value read earlier.
      if (fieldId != 1) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 6) {
              if (fieldId != 7) {
                if (fieldId != 8) {
                  // Ids with no branch, such as 2 or 5, are skipped using the size in their
                  // header, so reading continues with the next field.
                  SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                  list = SafeParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                }
              } else {
                request = SafeParcelReader.readParcelable(
                    parcel,
                    header,
                    LocationRequestInternal.CREATOR);
              }
            } else {
              string3 = SafeParcelReader.readString(parcel, header);
            }
          } else {
            string2 = SafeParcelReader.readString(parcel, header);
          }
        } else {
          string1 = SafeParcelReader.readString(parcel, header);
        }
      } else {
        readInt0 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, objectHeader);
    return new LocationRequestInternal(readInt0, string1, string2, string3, list, request);
  }

  @Override
  public Object[] newArray(int size) {
    // Returns a typed LocationRequestInternal array of the requested size, as Parcelable.Creator
    // requires.
    return new LocationRequestInternal[size];
  }
}
