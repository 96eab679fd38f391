/*
 * Bundles a location request with where its updates go and where its status goes, and writes them
 * as numbered fields for the service. LocationServiceClient fills either the listener Binder or
 * the callback Binder, and sends version 1 with no PendingIntent and no tag.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelWriter;

/**
 * A request for location updates to a listener's or callback's Binder or to a PendingIntent,
 * answered through the status callback Binder.
 */
public final class LocationUpdateRequest implements Parcelable {

  public static final LocationUpdateRequestCreator CREATOR = new LocationUpdateRequestCreator();

  final int version;

  final LocationRequestData requestData;

  final IBinder listenerBinder;

  final IBinder callbackBinder;

  final PendingIntent pendingIntent;

  final IBinder statusCallbackBinder;

  final String tag;

  /**
   * The parameter order is listener, callback, PendingIntent, which is not the order of the
   * written fields.
   */
  LocationUpdateRequest(
      int version,
      LocationRequestData requestData,
      IBinder listenerBinder,
      IBinder callbackBinder,
      PendingIntent pendingIntent,
      IBinder statusCallbackBinder,
      String tag) {
    this.version = version;
    this.requestData = requestData;
    this.listenerBinder = listenerBinder;
    this.callbackBinder = callbackBinder;
    this.pendingIntent = pendingIntent;
    this.statusCallbackBinder = statusCallbackBinder;
    this.tag = tag;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field numbers set the layout: the PendingIntent is field 4, the callback Binder is field 5,
    // and field 7 is not written.
    int start = SafeParcelWriter.beginObject(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeParcelable(dest, 2, requestData, flags);
    SafeParcelWriter.writeBinder(dest, 3, listenerBinder);
    SafeParcelWriter.writeParcelable(dest, 4, pendingIntent, flags);
    SafeParcelWriter.writeBinder(dest, 5, callbackBinder);
    SafeParcelWriter.writeBinder(dest, 6, statusCallbackBinder);
    SafeParcelWriter.writeString(dest, 8, tag);
    SafeParcelWriter.finishObject(dest, start);
  }
}
