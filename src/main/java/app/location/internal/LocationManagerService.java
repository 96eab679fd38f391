/*
 * Declares the operations the client can invoke on the location service: update registration,
 * current-location queries, geofences, activity recognition, settings and injected locations.
 * LocationServiceClient uses sendLocationUpdateRequest, getCurrentLocationWithParams,
 * removeLocationUpdatesWithParams and removeGeofences. ServiceClient uses removeLocationUpdates.
 * Many calls report back through an IStatusCallback rather than a return value.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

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

/**
 * The calls of the location service, as LocationManagerServiceProxy sends them.
 */
public interface LocationManagerService extends IInterface {
  void addGeofences(
      GeofenceAddRequest geofencingRequest,
      PendingIntent pendingIntent,
      IStatusCallback statusCallback);

  /**
   * Returns a token that can cancel the pending query. The answer comes through the
   * CancelableCallback.
   */
  ICancelToken getCurrentLocation(
      CurrentLocationQuery currentLocationRequest, CancelableCallback cancelableCallback);

  void requestLocationUpdates(
      RequestParams requestParams, LocationRequest locationRequest, IStatusCallback statusCallback);

  void updateLocationSettings(LocationSettingsQuery request, RequestParams params);

  void removeLocationUpdates(PendingIntent pendingIntent);

  void registerLocationUpdateListener(LocationUpdateListener listener);

  void removeGeofences(
      GeofenceRemovalRequest geofenceRemovalRequest,
      PendingIntent pendingIntent,
      IStatusCallback statusCallback);

  /**
   * LocationServiceClient.setRequest passes RequestParams naming the adapter's Binder, and it
   * gives the cancel of the returned token to the CancelSignal.
   */
  ICancelToken getCurrentLocationWithParams(
      CurrentLocationQuery currentLocationRequest, RequestParams requestParams);

  void addLocationListener(LocationListenerRequest request);

  void requestGeofenceUpdates(
      PendingIntent pendingIntent, GeofenceUpdateRequest request, IStatusCallback statusCallback);

  void checkLocationSettings(LocationSettingsQuery request, CancelableCallback cancelableCallback);

  /**
   * Carries one LocationUpdateRequest holding the request, the target Binder and the status
   * callback that completes the caller's task.
   */
  void sendLocationUpdateRequest(LocationUpdateRequest locationUpdateRequest);

  void setLocationRequest(SettingsRequest locationSettingsRequest, RequestParams requestParams);

  /**
   * The two requestActivityUpdates overloads differ in request type; this one takes an attribution
   * tag in place of a PendingIntent.
   */
  void requestActivityUpdates(
      ActivityTransitionRequest activityTransitionRequest,
      IStatusCallback statusResultCallback,
      String attributionTag);

  void requestActivityUpdates(
      ActivityRecognitionRequest activityRecognitionRequest,
      PendingIntent pendingIntent,
      IStatusCallback statusCallback);

  void requestActivityTransitionUpdates(
      ActivityTransitionRequest activityTransitionRequest,
      PendingIntent pendingIntent,
      IStatusCallback statusCallback);

  void removeActivityUpdates(PendingIntent pendingIntent, IStatusCallback statusCallback);

  void setLocation(Location location, IStatusCallback statusCallback);

  void removeActivityTransitions(PendingIntent pendingIntent, IStatusCallback statusCallback);

  /**
   * Answers with a return value rather than through a callback, as getLastLocation also does.
   */
  LocationAvailability getLocationAvailability(String packageName);

  void injectLocation(Location location);

  void setLocationEnabled(boolean enabled);

  Location getLastLocation();

  void setCollectionEnabled(boolean enabled, IStatusCallback statusCallback);

  /**
   * The status callback may be null: requestCurrentLocation passes null when a flush, not a
   * status, completes the task.
   */
  void removeLocationUpdatesWithParams(RequestParams params, IStatusCallback statusCallback);
}
