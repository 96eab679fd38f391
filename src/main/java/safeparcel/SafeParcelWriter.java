/*
 * Frames each value so that a reader can skip it. A field is written as its id, then a size
 * placeholder, then the value, and the placeholder is filled in afterwards.
 */
package safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes objects in the format that SafeParcelReader reads; a null field is left out.
 */
public final class SafeParcelWriter {

  private SafeParcelWriter() {}

  /** Starts an object or a field's value; finishObject writes its size. */
  public static int beginObject(Parcel parcel) {
    // Writes 0 as a placeholder and returns the position just after it, where the measured data
    // begins.
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  public static void finishObject(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    // Steps back four bytes to the placeholder; for start 104 and end 120 it writes 16 at 100,
    // then returns to 120 so writing carries on after the value.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  private static int beginField(Parcel parcel, int id) {
    parcel.writeInt(id);
    return beginObject(parcel);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    int start = beginField(parcel, id);
    // Unlike the other writers this has no null case, so an int field is always present.
    parcel.writeInt(value);
    finishObject(parcel, start);
  }

  public static void writeString(Parcel parcel, int id, String value) {
    if (value != null) {
      int start = beginField(parcel, id);
      parcel.writeString(value);
      finishObject(parcel, start);
    }
  }

  public static void writeBinder(Parcel parcel, int id, IBinder value) {
    if (value != null) {
      int start = beginField(parcel, id);
      parcel.writeStrongBinder(value);
      finishObject(parcel, start);
    }
  }

  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
    if (value != null) {
      int start = beginField(parcel, id);
      value.writeToParcel(parcel, flags);
      finishObject(parcel, start);
    }
  }

  public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
    if (value != null) {
      int start = beginField(parcel, id);
      parcel.writeTypedList(value);
      finishObject(parcel, start);
    }
  }
}
