/*
 * A stand-in for the location service: the service runs in another app on a phone and cannot be
 * had here. Tests and the example register this Binder with Robolectric's ShadowApplication so
 * that the client's bindService reaches it.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallbackStub;
import com.google.android.gms.location.LocationListenerStub;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import location.CurrentLocationQuery;
import location.GeofenceAddRequest;
import location.GeofenceRemovalRequest;
import location.GeofenceUpdateRequest;
import location.LocationSettingsQuery;
import location.SettingsRequest;
import locationapi.ActivityRecognitionRequest;
import locationapi.ActivityTransitionRequest;

/**
 * Reads every call that LocationManagerServiceProxy sends, records its arguments by method name,
 * keeps the registrations, and answers from what it holds. deliver() plays the device.
 */
public final class StandInLocationService extends Binder {

  public static final ComponentName COMPONENT =
      new ComponentName(ServiceClient.SERVICE_PACKAGE, "app.location.service.LocationService");

  /** The extra that carries the LocationResult sent to a PendingIntent. */
  public static final String EXTRA_LOCATION_RESULT = "location_result";

  /** The status of a removal that names nothing the service holds. */
  public static final int STATUS_NOT_HELD = 13;

  private static final String DESCRIPTOR =
      "com.google.android.gms.location.internal.IGoogleLocationManagerService";

  private static final Object BINDER = "binder";

  private static final Object STATUS = "status callback";

  private static final Object STRING = "string";

  private static final Object BOOLEAN = "boolean";

  /** By transaction code: the method's name, then how each argument is read. */
  private static final Map<Integer, Object[]> SIGNATURES = Map.ofEntries(
      entry(70, "addGeofences", GeofenceAddRequest.CREATOR, PendingIntent.CREATOR, STATUS),
      entry(87, "getCurrentLocation", CurrentLocationQuery.CREATOR, BINDER),
      entry(88, "requestLocationUpdates", RequestParams.CREATOR, LocationRequest.CREATOR, STATUS),
      entry(90, "updateLocationSettings", LocationSettingsQuery.CREATOR, RequestParams.CREATOR),
      entry(6, "removeLocationUpdates", PendingIntent.CREATOR),
      entry(67, "registerLocationUpdateListener", BINDER),
      entry(72, "removeGeofences", GeofenceRemovalRequest.CREATOR, PendingIntent.CREATOR, STATUS),
      entry(92, "getCurrentLocationWithParams", CurrentLocationQuery.CREATOR,
          RequestParams.CREATOR),
      entry(75, "addLocationListener", LocationListenerRequest.CREATOR),
      entry(79, "requestGeofenceUpdates", PendingIntent.CREATOR, GeofenceUpdateRequest.CREATOR,
          STATUS),
      entry(82, "checkLocationSettings", LocationSettingsQuery.CREATOR, BINDER),
      entry(59, "sendLocationUpdateRequest", LocationUpdateRequest.CREATOR),
      entry(91, "setLocationRequest", SettingsRequest.CREATOR, RequestParams.CREATOR),
      entry(63, "requestActivityUpdatesWithTag", ActivityTransitionRequest.CREATOR, STATUS,
          STRING),
      entry(93, "requestActivityUpdates", ActivityRecognitionRequest.CREATOR,
          PendingIntent.CREATOR, STATUS),
      entry(94, "requestActivityTransitionUpdates", ActivityTransitionRequest.CREATOR,
          PendingIntent.CREATOR, STATUS),
      entry(69, "removeActivityUpdates", PendingIntent.CREATOR, STATUS),
      entry(85, "setLocation", Location.CREATOR, STATUS),
      entry(73, "removeActivityTransitions", PendingIntent.CREATOR, STATUS),
      entry(34, "getLocationAvailability", STRING),
      entry(13, "injectLocation", Location.CREATOR),
      entry(12, "setLocationEnabled", BOOLEAN),
      entry(7, "getLastLocation"),
      entry(84, "setCollectionEnabled", BOOLEAN, STATUS),
      entry(89, "removeLocationUpdatesWithParams", RequestParams.CREATOR, STATUS));

  public final Map<String, Object[]> calls = new HashMap<>();

  public final Set<PendingIntent> locationIntents = new LinkedHashSet<>();

  public final Set<PendingIntent> activityIntents = new LinkedHashSet<>();

  public final Set<PendingIntent> transitionIntents = new LinkedHashSet<>();

  public final Set<IBinder> callbacks = new LinkedHashSet<>();

  public final Set<IBinder> listeners = new LinkedHashSet<>();

  public final List<GeofenceAddRequest> geofences = new ArrayList<>();

  private final Context context;

  private Location lastLocation;

  public StandInLocationService(Context context) {
    this.context = context;
  }

  /** The device found these locations: each registration gets them. */
  public void deliver(Location... locations) {
    LocationResult result = new LocationResult(Arrays.asList(locations));
    boolean becameAvailable = lastLocation == null;
    lastLocation = result.getLastLocation();
    for (PendingIntent pendingIntent : new ArrayList<>(locationIntents)) {
      try {
        pendingIntent.send(context, 0, new Intent().putExtra(EXTRA_LOCATION_RESULT, result));
      } catch (PendingIntent.CanceledException e) {
        locationIntents.remove(pendingIntent);
      }
    }
    for (IBinder callback : new ArrayList<>(callbacks)) {
      if (becameAvailable) {
        send(callback, LocationCallbackStub.DESCRIPTOR, 2,
            data -> ParcelUtils.writeParcelable(data, new LocationAvailability(true)));
      }
      send(callback, LocationCallbackStub.DESCRIPTOR, 1,
          data -> ParcelUtils.writeParcelable(data, result));
    }
    for (IBinder listener : new ArrayList<>(listeners)) {
      for (Location location : locations) {
        send(listener, LocationListenerStub.DESCRIPTOR, 1,
            data -> ParcelUtils.writeParcelable(data, location));
      }
    }
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    Object[] signature = SIGNATURES.get(code);
    if (signature == null) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    Object[] args = new Object[signature.length - 1];
    for (int i = 1; i < signature.length; i++) {
      Object kind = signature[i];
      args[i - 1] = kind == BINDER || kind == STATUS ? data.readStrongBinder()
          : kind == STRING ? data.readString()
          : kind == BOOLEAN ? (Object) (data.readInt() != 0)
          : ParcelUtils.readParcelable(data, (Parcelable.Creator<?>) kind);
    }
    record((String) signature[0], args);
    int status = 0;
    switch (code) {
      case 70 -> geofences.add((GeofenceAddRequest) args[0]);
      // Every geofence is dropped whatever the removal request names, whereas the real service
      // removes only the geofences that the request matches.
      case 72 -> geofences.clear();
      // A cancel token is returned, but no location is ever sent back for getCurrentLocation,
      // while the real service answers with the current location.
      case 87 -> replyCancelToken(reply, null);
      case 88 -> add((RequestParams) args[0]);
      case 92 -> {
        add((RequestParams) args[1]);
        replyCancelToken(reply, ((RequestParams) args[1]).binder);
      }
      case 59 -> {
        LocationUpdateRequest request = (LocationUpdateRequest) args[0];
        add(new RequestParams(request.pendingIntent, request.callbackBinder));
        if (request.listenerBinder != null) {
          listeners.add(request.listenerBinder);
        }
        sendStatus(request.statusCallbackBinder, 0);
      }
      case 6 -> locationIntents.remove(args[0]);
      case 89 -> status = end((RequestParams) args[0]) ? 0 : STATUS_NOT_HELD;
      case 93 -> activityIntents.add((PendingIntent) args[1]);
      case 69 -> status = activityIntents.remove(args[0]) ? 0 : STATUS_NOT_HELD;
      case 94 -> transitionIntents.add((PendingIntent) args[1]);
      case 73 -> status = transitionIntents.remove(args[0]) ? 0 : STATUS_NOT_HELD;
      case 85, 13 -> lastLocation = (Location) args[0];
      case 34 -> reply(reply, new LocationAvailability(lastLocation != null));
      case 7 -> reply(reply, lastLocation);
      // Codes without a case, such as checkLocationSettings and setLocationEnabled, are only
      // recorded here; the real service acts on them and checkLocationSettings answers on its
      // Binder.
      default -> { }
    }
    for (int i = 1; i < signature.length; i++) {
      if (signature[i] == STATUS) {
        sendStatus((IBinder) args[i - 1], status);
      }
    }
    return true;
  }

  private void add(RequestParams params) {
    if (params.pendingIntent != null) {
      locationIntents.add(params.pendingIntent);
    }
    if (params.binder != null) {
      callbacks.add(params.binder);
    }
  }

  /** Ends the registration that the params name, with onFlush to its Binder. */
  private boolean end(RequestParams params) {
    if (params.pendingIntent != null) {
      return locationIntents.remove(params.pendingIntent);
    }
    if (callbacks.remove(params.binder)) {
      send(params.binder, LocationCallbackStub.DESCRIPTOR, 3, data -> {});
      return true;
    }
    if (listeners.remove(params.binder)) {
      send(params.binder, LocationListenerStub.DESCRIPTOR, 2, data -> {});
      return true;
    }
    return false;
  }

  private static void reply(Parcel reply, Parcelable value) {
    reply.writeNoException();
    ParcelUtils.writeParcelable(reply, value);
  }

  private void replyCancelToken(Parcel reply, IBinder registration) {
    reply.writeNoException();
    reply.writeStrongBinder(new ICancelToken.Stub() {
      @Override
      public void cancel() {
        record("cancel", registration);
        if (registration != null) {
          end(new RequestParams(null, registration));
        }
      }
    });
  }

  private void record(String method, Object... arguments) {
    calls.put(method, arguments);
  }

  private static Map.Entry<Integer, Object[]> entry(int code, Object... signature) {
    return Map.entry(code, signature);
  }

  private static void sendStatus(IBinder statusCallback, int status) {
    send(statusCallback, IStatusCallback.DESCRIPTOR, FIRST_CALL_TRANSACTION,
        data -> data.writeInt(status));
  }

  private static void send(IBinder binder, String descriptor, int code, Consumer<Parcel> writer) {
    if (binder == null) {
      return;
    }
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken(descriptor);
      writer.accept(data);
      binder.transact(code, data, null, FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw e.rethrowAsRuntimeException();
    } finally {
      data.recycle();
    }
  }
}
