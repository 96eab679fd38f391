/*
 * Lets request types without fields share their Parcelable code: nothing is written, and creator
 * builds each CREATOR from a constructor and an array factory.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Base of the request types that carry no fields over the wire.
 */
public abstract class EmptyParcelable implements Parcelable {

  public static <T> Parcelable.Creator<T> creator(Supplier<T> factory, IntFunction<T[]> arrays) {
    return new Parcelable.Creator<T>() {
      @Override
      public T createFromParcel(Parcel parcel) {
        // Reads nothing from the parcel, matching writeToParcel, which writes nothing.
        return factory.get();
      }

      @Override
      public T[] newArray(int size) {
        return arrays.apply(size);
      }
    };
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}
}
