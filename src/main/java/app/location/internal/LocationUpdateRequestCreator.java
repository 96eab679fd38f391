package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value read here is the parcel offset where this object's fields stop; the loop below
        // must not read past it.
        int n = ParcelReader.readObjectEnd(parcel);
        // Stays 1 when the parcel carries no field 1.
        int version = 1;
        LocationRequestData locationRequest = null;
        IBinder listenerBinder = null;
        IBinder locationProvider = null;
        PendingIntent pendingIntent = null;
        IBinder statusResultCallbackBinder = null;
        String str = null;
        // Fields may come in any order; each id overwrites the matching local, so a repeated id
        // keeps the last value.
        while (parcel.dataPosition() < n) {
            int s = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.fieldId(s)) {
                case 1:
                    version = ParcelReader.readInt(parcel, s);
                    continue;
                case 2:
                    locationRequest = ParcelReader.readParcelable(parcel, s, LocationRequestData.CREATOR);
                    continue;
                case 3:
                    listenerBinder = ParcelReader.readBinder(parcel, s);
                    continue;
                case 4:
                    pendingIntent = ParcelReader.readParcelable(parcel, s, PendingIntent.CREATOR);
                    continue;
                case 5:
                    locationProvider = ParcelReader.readBinder(parcel, s);
                    continue;
                case 6:
                    statusResultCallbackBinder = ParcelReader.readBinder(parcel, s);
                    continue;
                case 8:
                    str = ParcelReader.readString(parcel, s);
                    continue;
            }
            ParcelReader.skipField(parcel, s);
        }
        // Fails if the reads did not land exactly on the end offset.
        ParcelReader.checkEnd(parcel, n);
        // Note the constructor order: provider binder comes before the pending intent, unlike the
        // field ids 4 and 5.
        return new LocationUpdateRequest(version, locationRequest, listenerBinder, locationProvider, pendingIntent, statusResultCallbackBinder, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }
}
