package safeparcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what SafeParcelWriter writes: an object is its size then its fields, and each field is its
 * id, its size and its value.
 */
public final class SafeParcelReader {

  private SafeParcelReader() {}

  /** Reads a size and gives the position where what it measures ends. */
  public static int readSize(Parcel parcel) {
    int size = parcel.readInt();
    // End of the measured bytes: size 8 read with the position then at 20 gives 28.
    int end = parcel.dataPosition() + size;
    // A negative size, or one past dataSize, fails here before any setDataPosition can jump
    // outside the data.
    if (size < 0 || end > parcel.dataSize()) {
      throw new BadParcelableException("Size " + size + " runs past the parcel's end");
    }
    return end;
  }

  public static int readHeader(Parcel parcel) {
    return parcel.readInt();
  }

  public static int getFieldId(int header) {
    // The header is the field id itself, with nothing else packed in.
    return header;
  }

  public static void skipUnknownField(Parcel parcel, int header) {
    // Jumps past the value without reading it, so unknown fields are passed over.
    parcel.setDataPosition(readSize(parcel));
  }

  /** Fails unless the object's fields were read up to its end exactly. */
  public static void finishObjectHeader(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new BadParcelableException(
          "Object ends at " + end + " but was read to " + parcel.dataPosition());
    }
  }

  public static int readInt(Parcel parcel, int header) {
    int end = readSize(parcel);
    int value = parcel.readInt();
    // Moves to the field's end whatever the value consumed, so the next field starts where the
    // writer put it.
    parcel.setDataPosition(end);
    return value;
  }

  public static String readString(Parcel parcel, int header) {
    int end = readSize(parcel);
    String value = parcel.readString();
    parcel.setDataPosition(end);
    return value;
  }

  public static IBinder readBinder(Parcel parcel, int header) {
    int end = readSize(parcel);
    IBinder value = parcel.readStrongBinder();
    parcel.setDataPosition(end);
    return value;
  }

  @SuppressWarnings("unchecked")
  public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
    int end = readSize(parcel);
    T value = (T) creator.createFromParcel(parcel);
    parcel.setDataPosition(end);
    return value;
  }

  public static <T> ArrayList<T> readTypedList(
      Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int end = readSize(parcel);
    ArrayList<T> value = parcel.createTypedArrayList(creator);
    parcel.setDataPosition(end);
    return value;
  }
}
