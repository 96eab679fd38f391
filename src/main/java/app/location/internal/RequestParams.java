/*
 * Identifies a registration to the service by a PendingIntent or a Binder, parcelled as these two
 * values in turn.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names what a request or a removal is for: a PendingIntent, or a callback's or listener's Binder.
 */
public final class RequestParams implements Parcelable {

  public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
    @Override
    public RequestParams createFromParcel(Parcel parcel) {
      // Reads in the same order that writeToParcel writes: the PendingIntent or its null marker,
      // then the Binder.
      return new RequestParams(
          PendingIntent.readPendingIntentOrNullFromParcel(parcel), parcel.readStrongBinder());
    }

    @Override
    public RequestParams[] newArray(int size) {
      return new RequestParams[size];
    }
  };

  final PendingIntent pendingIntent;

  final IBinder binder;

  RequestParams(PendingIntent pendingIntent, IBinder binder) {
    this.pendingIntent = pendingIntent;
    this.binder = binder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Either value may be null; the client sends a null PendingIntent together with the adapter's
    // Binder.
    PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, dest);
    dest.writeStrongBinder(binder);
  }
}
