package app.location.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments of Binder calls; a Parcelable goes after an int telling whether
 * it is there.
 */
public final class ParcelUtils {

  /** The flags that Parcelables are written with. */
  public static final int flags = 0;

  private ParcelUtils() {}

  public static void writeParcelable(Parcel parcel, Parcelable value) {
    // A presence int goes before the object, so null may be written; read it back with
    // readParcelable.
    parcel.writeTypedObject(value, flags);
  }

  public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
    return parcel.readTypedObject(creator);
  }

  public static void writeStrongInterface(Parcel parcel, IInterface value) {
    // A null interface is written as a null Binder.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
