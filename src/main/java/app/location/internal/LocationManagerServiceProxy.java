/*
 * Client-side binder proxy for the remote location manager service: each method writes its
 * arguments into a request parcel in a fixed order and sends it under a fixed transaction code.
 * Calls that expect an answer go through transactForResult, read one value from the reply and then
 * recycle it; the others go through transact and read nothing back. Outcomes of the one-way calls
 * reach the caller only through the callback binders written into the parcel. The remote side
 * reads arguments by position, so changing a code or the order of writes breaks the call.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import location.CurrentLocationQuery;
import location.GeofenceAddRequest;
import location.GeofenceRemovalRequest;
import location.GeofenceUpdateRequest;
import location.LocationSettingsQuery;
import location.SettingsRequest;
import locationapi.ActivityRecognitionRequest;
import locationapi.ActivityTransitionRequest;

public final class LocationManagerServiceProxy extends ServiceProxyBase implements LocationManagerService {
    LocationManagerServiceProxy(IBinder binder) {
        // The binder and the remote interface descriptor go to the base class, which supplies the
        // obtainParcel, transact and transactForResult used by every method below.
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void addGeofences(GeofenceAddRequest geofencingRequest, PendingIntent pendingIntent, IStatusCallback statusCallback) {
        // Code 70 takes the request, then the intent, then the status callback; the callback is
        // written as a strong binder so the service holds a live reference it can call.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, geofencingRequest);
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(70, data);
    }

    @Override
    public final ICancelToken getCurrentLocation(CurrentLocationQuery currentLocationRequest, CancelableCallback cancelableCallback) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, currentLocationRequest);
        ParcelUtils.writeStrongInterface(data, cancelableCallback);
        // Code 87 answers with a binder, which is wrapped as a cancel token before the reply is
        // recycled, since a recycled parcel must not be read again.
        Parcel reply = this.transactForResult(87, data);
        ICancelToken asInterface = ICancelToken.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final void requestLocationUpdates(RequestParams requestParams, LocationRequest locationRequest, IStatusCallback statusCallback) {
        // Code 88 writes the request params first, then the location request, then the status
        // callback.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, requestParams);
        ParcelUtils.writeParcelable(data, locationRequest);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(88, data);
    }

    @Override
    public final void updateLocationSettings(LocationSettingsQuery request, RequestParams params) {
        // Code 90 and code 91 in setLocationRequest share one layout, a settings object followed
        // by RequestParams, but carry different request types.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeParcelable(data, params);
        this.transact(90, data);
    }

    @Override
    public final void removeLocationUpdates(PendingIntent pendingIntent) {
        // Only the intent identifies the updates to remove and no callback is passed, so this call
        // returns no status to the caller.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, pendingIntent);
        this.transact(6, data);
    }

    @Override
    public final void registerLocationUpdateListener(LocationUpdateListener listener) {
        // Code 67 sends the listener alone, as a strong binder, so the service can deliver
        // onResult and onUpdate calls to it.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeStrongInterface(data, listener);
        this.transact(67, data);
    }

    @Override
    public final void removeGeofences(GeofenceRemovalRequest geofenceRemovalRequest, PendingIntent pendingIntent, IStatusCallback statusCallback) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, geofenceRemovalRequest);
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(72, data);
    }

    @Override
    public final ICancelToken getCurrentLocationWithParams(CurrentLocationQuery currentLocationRequest, RequestParams requestParams) {
        // Same reply handling as getCurrentLocation, but under code 92 and with RequestParams
        // written where that method writes its callback.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, currentLocationRequest);
        ParcelUtils.writeParcelable(data, requestParams);
        Parcel reply = this.transactForResult(92, data);
        ICancelToken asInterface = ICancelToken.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final void addLocationListener(LocationListenerRequest request) {
        // Code 75 sends a single parcelable request and expects no reply.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        this.transact(75, data);
    }

    @Override
    public final void requestGeofenceUpdates(PendingIntent pendingIntent, GeofenceUpdateRequest request, IStatusCallback statusCallback) {
        // Code 79 writes the intent before the request, the reverse of the order used by
        // addGeofences and removeGeofences.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(79, data);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsQuery request, CancelableCallback cancelableCallback) {
        // Code 82 expects no reply; the result of the settings check can only arrive through the
        // cancelable callback.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, cancelableCallback);
        this.transact(82, data);
    }

    @Override
    public final void sendLocationUpdateRequest(LocationUpdateRequest locationUpdateRequest) {
        // Code 59 sends the whole update request as one parcelable, the same type that
        // LocationUpdateRequestCreator rebuilds.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, locationUpdateRequest);
        this.transact(59, data);
    }

    @Override
    public final void setLocationRequest(SettingsRequest locationSettingsRequest, RequestParams requestParams) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, locationSettingsRequest);
        ParcelUtils.writeParcelable(data, requestParams);
        this.transact(91, data);
    }

    @Override
    public final void requestActivityUpdates(ActivityTransitionRequest activityTransitionRequest, IStatusCallback statusResultCallback, String attributionTag) {
        // This overload, code 63, sends no intent; the attribution tag is written last as a plain
        // string and may be null, since Parcel.writeString accepts null.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, activityTransitionRequest);
        ParcelUtils.writeStrongInterface(data, statusResultCallback);
        data.writeString(attributionTag);
        this.transact(63, data);
    }

    @Override
    public final void removeActivityUpdates(PendingIntent pendingIntent, IStatusCallback statusCallback) {
        // Codes 69 and 73 in removeActivityTransitions share this layout, intent then callback, so
        // the code alone tells the remote side which removal is meant.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(69, data);
    }

    @Override
    public final void setLocation(Location location, IStatusCallback statusCallback) {
        // Unlike injectLocation under code 13, code 85 also sends a status callback, so the caller
        // can learn whether the location was accepted.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, location);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(85, data);
    }

    @Override
    public final void removeActivityTransitions(PendingIntent pendingIntent, IStatusCallback statusCallback) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(73, data);
    }

    @Override
    public final LocationAvailability getLocationAvailability(String packageName) {
        // Code 34 sends the package name and decodes a LocationAvailability from the reply with
        // its CREATOR, before the reply is recycled.
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        Parcel reply = this.transactForResult(34, data);
        LocationAvailability result = ParcelUtils.readParcelable(reply, LocationAvailability.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void injectLocation(Location location) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, location);
        this.transact(13, data);
    }

    @Override
    public final void setLocationEnabled(boolean enabled) {
        Parcel data = this.obtainParcel();
        // Booleans travel as ints, 1 for true and 0 for false, and setCollectionEnabled encodes
        // them the same way, so the remote side reads an int at this position.
        data.writeInt(enabled ? 1 : 0);
        this.transact(12, data);
    }

    @Override
    public final Location getLastLocation() {
        // Code 7 takes no arguments, so an empty request parcel is sent and the Location is
        // decoded from the reply.
        Parcel reply = this.transactForResult(7, this.obtainParcel());
        Location result = ParcelUtils.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setCollectionEnabled(boolean enabled, IStatusCallback statusCallback) {
        Parcel data = this.obtainParcel();
        data.writeInt(enabled ? 1 : 0);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(84, data);
    }

    @Override
    public final void removeLocationUpdatesWithParams(RequestParams params, IStatusCallback statusCallback) {
        // Code 89 identifies the updates to remove by RequestParams rather than by an intent, and
        // reports back through the status callback.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, params);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(89, data);
    }

    @Override
    public final void requestActivityUpdates(ActivityRecognitionRequest activityRecognitionRequest, PendingIntent pendingIntent, IStatusCallback statusCallback) {
        // This overload, code 93, takes an ActivityRecognitionRequest and an intent;
        // requestActivityTransitionUpdates uses the same layout under code 94.
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, activityRecognitionRequest);
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(93, data);
    }

    @Override
    public final void requestActivityTransitionUpdates(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent, IStatusCallback statusCallback) {
        Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, activityTransitionRequest);
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeStrongInterface(data, statusCallback);
        this.transact(94, data);
    }
}
