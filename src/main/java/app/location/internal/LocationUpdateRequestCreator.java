/*
 * Rebuilds a LocationUpdateRequest from a safe-parcel by reading tagged fields until the object's
 * end position and passing them to the constructor. Ids it does not recognize are skipped, and any
 * field missing from the parcel keeps its default: 1 for the version and null for everything else.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // n is compared with dataPosition below, so it acts as the end offset of this object in
        // the parcel, not as a count of fields.
        int n = SafeParcelReader.readSize(parcel);
        int version = 1;
        LocationRequestData locationRequest = null;
        IBinder listenerBinder = null;
        IBinder callbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder statusResultCallbackBinder = null;
        String str = null;
        while (parcel.dataPosition() < n) {
            // Each header yields the field id through getFieldId and is also passed to the
            // matching reader, which reads that one field.
            int s = SafeParcelReader.readHeader(parcel);
            // Id 7 has no case, so a field with that id is skipped like any unknown id.
            switch (SafeParcelReader.getFieldId(s)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, s);
                    continue;
                case 2:
                    locationRequest = SafeParcelReader.readParcelable(parcel, s, LocationRequestData.CREATOR);
                    continue;
                case 3:
                    listenerBinder = SafeParcelReader.readBinder(parcel, s);
                    continue;
                case 4:
                    pendingIntent = SafeParcelReader.readParcelable(parcel, s, PendingIntent.CREATOR);
                    continue;
                case 5:
                    callbackBinder = SafeParcelReader.readBinder(parcel, s);
                    continue;
                case 6:
                    statusResultCallbackBinder = SafeParcelReader.readBinder(parcel, s);
                    continue;
                case 8:
                    str = SafeParcelReader.readString(parcel, s);
                    continue;
            }
            // Reached only when no case matched, because every case ends with continue; skipping
            // moves the position past the field so the loop can still reach n.
            SafeParcelReader.skipUnknownField(parcel, s);
        }
        // Called once the loop has reached n, after every field of this object has been read or
        // skipped.
        SafeParcelReader.finishObjectHeader(parcel, n);
        // Note the constructor order: callback binder comes before the pending intent, unlike the
        // field ids 4 and 5.
        return new LocationUpdateRequest(version, locationRequest, listenerBinder, callbackBinder, pendingIntent, statusResultCallbackBinder, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given size with every element null, as Parcelable.Creator
        // requires.
        return new LocationUpdateRequest[i];
    }
}
