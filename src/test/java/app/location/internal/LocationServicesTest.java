/*
 * Checks LocationServices end to end under Robolectric. setUp registers a service object for binds
 * to its component, and each test makes calls, then idles the main looper so the connection and
 * queued work go ahead. Afterwards the test inspects the calls the service recorded, its
 * registrations, and what the listeners collected in received. Calls made before the looper runs
 * stay pending.
 */
package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import location.CurrentLocationQuery;
import location.GeofenceAddRequest;
import locationapi.ActivityRecognitionRequest;
import locationapi.ActivityTransitionRequest;
import locationapi.LocationCallback;
import locationapi.LocationListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.CancelSignal;
import tasks.ResultTask;

/** Each job of LocationServices against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class LocationServicesTest {

  private Application application;
  private StandInLocationService service;
  private LocationServices locationServices;
  /**
   * Collects what the callback and the listener receive, in arrival order, so a test can compare
   * one list.
   */
  private final List<Object> received = new ArrayList<>();

  private final LocationCallback callback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult result) {
      // Records only the newest location's latitude, so a result with several locations adds one
      // entry.
      received.add(result.getLastLocation().getLatitude());
    }

    @Override
    public void onLocationAvailability(LocationAvailability availability) {
      received.add(availability.isLocationAvailable());
    }
  };

  private final LocationListener listener = location -> received.add(location.getLatitude());

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // Registered before LocationServices is created, so a bind to COMPONENT resolves to this
    // service object.
    service = new StandInLocationService(application);
    shadowOf(application).setComponentNameAndServiceForBindService(
        StandInLocationService.COMPONENT, service);
    locationServices = new LocationServices(application);
  }

  private void idle() {
    // Runs every message queued on the main looper; tests call it where the connection and queued
    // calls must finish.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private PendingIntent pendingIntent(String action) {
    // Intents with different actions make distinct PendingIntents, so each action names its own
    // registration.
    return PendingIntent.getBroadcast(
        application, 0, new Intent(action), PendingIntent.FLAG_MUTABLE);
  }

  private static Location location(double latitude) {
    Location location = new Location("test");
    location.setLatitude(latitude);
    // Longitude is latitude plus 100, so location(1) has longitude 101, as
    // proxyCallsReachTheService checks.
    location.setLongitude(latitude + 100);
    return location;
  }

  private static void assertSucceeded(ResultTask task) {
    assertTrue(task.isComplete());
    assertNull(task.getException());
  }

  @Test
  public void callsWaitForTheConnection() {
    PendingIntent activity = pendingIntent("activity");
    ResultTask task =
        locationServices.requestActivityUpdates(new ActivityRecognitionRequest(), activity);
    // Until the looper runs, the call is held: the task is open and the service has seen nothing.
    assertFalse(task.isComplete());
    assertTrue(service.calls.isEmpty());
    idle();
    assertSucceeded(task);
    assertTrue(service.activityIntents.contains(activity));
  }

  @Test
  public void proxyCallsReachTheService() {
    // Drives LocationManagerServiceProxy against the service with no LocationServices in between.
    LocationManagerServiceProxy proxy = new LocationManagerServiceProxy(service);
    PendingIntent intent = pendingIntent("proxy");
    // onResult is overridden, so the null ResultHolder is never reached; each status code lands in
    // received instead.
    StatusCallback status = new StatusCallback(null) {
      @Override
      public void onResult(int statusCode) {
        received.add(statusCode);
      }
    };
    assertNull(proxy.getLastLocation());
    assertFalse(proxy.getLocationAvailability("app").isLocationAvailable());
    proxy.injectLocation(location(1));
    assertEquals(1, proxy.getLastLocation().getLatitude(), 0);
    assertEquals(101, proxy.getLastLocation().getLongitude(), 0);
    assertTrue(proxy.getLocationAvailability("app").isLocationAvailable());
    proxy.setLocation(location(2), status);
    assertEquals(2, proxy.getLastLocation().getLatitude(), 0);
    proxy.requestActivityUpdates(new ActivityTransitionRequest(), status, "tag");
    assertEquals("tag", service.calls.get("requestActivityUpdatesWithTag")[2]);
    proxy.setLocationEnabled(true);
    assertEquals(true, service.calls.get("setLocationEnabled")[0]);
    proxy.setCollectionEnabled(false, status);
    assertEquals(false, service.calls.get("setCollectionEnabled")[0]);
    proxy.removeLocationUpdates(intent);
    assertEquals(intent, service.calls.get("removeLocationUpdates")[0]);
    proxy.addGeofences(new GeofenceAddRequest(), intent, status);
    assertEquals(intent, service.calls.get("addGeofences")[1]);
    assertSame(status, service.calls.get("addGeofences")[2]);
    proxy.requestGeofenceUpdates(intent, null, status);
    proxy.getCurrentLocation(new CurrentLocationQuery(), null).cancel();
    proxy.updateLocationSettings(null, null);
    proxy.registerLocationUpdateListener(null);
    proxy.addLocationListener(null);
    proxy.checkLocationSettings(null, null);
    proxy.setLocationRequest(null, null);
    // The five zeros come from setLocation, requestActivityUpdates, setCollectionEnabled,
    // addGeofences and requestGeofenceUpdates, the calls given status.
    assertEquals(List.of(0, 0, 0, 0, 0), received);
    // 17 matches the number of distinct proxy methods called above, counting cancel on the token
    // getCurrentLocation returns.
    assertEquals(17, service.calls.size());
  }

  @Test
  public void pendingIntentGetsLocationUpdatesUntilRemoved() {
    PendingIntent updates = pendingIntent("updates");
    ResultTask task = locationServices.requestLocationUpdates(new LocationRequest(), updates);
    idle();
    assertSucceeded(task);
    service.deliver(location(1));
    service.deliver(location(2));
    // Removal completes without another idle; the third location, delivered after it, must not
    // broadcast.
    assertSucceeded(locationServices.removeLocationUpdates(updates));
    service.deliver(location(3));
    // Broadcasts are counted only after idling, so any queued delivery has had its chance to
    // arrive.
    idle();
    List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
    assertEquals(2, broadcasts.size());
    for (int i = 0; i < 2; i++) {
      LocationResult result = broadcasts.get(i).getParcelableExtra(
          StandInLocationService.EXTRA_LOCATION_RESULT, LocationResult.class);
      // Broadcast i carries location i + 1, so delivery order is kept.
      assertEquals(i + 1, result.getLastLocation().getLatitude(), 0);
    }
  }

  @Test
  public void activityAndTransitionUpdatesUntilRemoved() {
    PendingIntent activity = pendingIntent("activity");
    PendingIntent transition = pendingIntent("transition");
    // Idling first means the connection is ready, so each request below completes without another
    // idle.
    idle();
    assertSucceeded(
        locationServices.requestActivityUpdates(new ActivityRecognitionRequest(), activity));
    assertSucceeded(locationServices.requestActivityTransitionUpdates(
        new ActivityTransitionRequest(), transition));
    // Copied into an ArrayList to compare the service's collection with a List element by element.
    assertEquals(List.of(activity), new ArrayList<>(service.activityIntents));
    assertEquals(List.of(transition), new ArrayList<>(service.transitionIntents));
    assertSucceeded(locationServices.removeActivityUpdates(activity));
    assertSucceeded(locationServices.removeActivityTransitionUpdates(transition));
    assertTrue(service.activityIntents.isEmpty());
    assertTrue(service.transitionIntents.isEmpty());
  }

  @Test
  public void pendingIntentCallErrors() {
    idle();
    assertFailed("ActivityRecognitionRequest can't be null.",
        locationServices.requestActivityUpdates(null, pendingIntent("activity")));
    assertFailed("PendingIntent must be specified.", locationServices
        .requestActivityTransitionUpdates(new ActivityTransitionRequest(), null));
    assertFailed("PendingIntent must be specified.", locationServices.removeActivityUpdates(null));
    // Argument checks fail the task before anything reaches the service.
    assertTrue(service.calls.isEmpty());
    // A removal for an intent that was never requested gets status 13, which the task reports as
    // this exception message.
    assertFailed("The location service answered with status 13",
        locationServices.removeActivityUpdates(pendingIntent("never requested")));
  }

  private static void assertFailed(String message, ResultTask task) {
    assertTrue(task.isComplete());
    assertEquals(message, task.getException().getMessage());
  }

  @Test
  public void callbackGetsLocationUpdates() {
    ResultTask task = locationServices.requestLocationUpdates(new LocationRequest(), callback);
    idle();
    assertSucceeded(task);
    service.deliver(location(1));
    service.deliver(location(2));
    // The availability true arrives before the first location, then each delivery adds its
    // latitude.
    assertEquals(List.of(true, 1.0, 2.0), received);
  }

  @Test
  public void listenerGetsLocationUpdates() {
    ResultTask task = locationServices.requestLocationUpdates(new LocationRequest(), listener);
    idle();
    assertSucceeded(task);
    // Two locations delivered together reach the listener as one call each, in order.
    service.deliver(location(1), location(2));
    assertEquals(List.of(1.0, 2.0), received);
  }

  @Test
  public void removalEndsDeliveryOnceTheServiceFlushes() {
    locationServices.requestLocationUpdates(new LocationRequest(), callback);
    locationServices.requestLocationUpdates(new LocationRequest(), listener);
    idle();
    // Removing a callback that was never registered succeeds without calling
    // removeLocationUpdatesWithParams.
    ResultTask neverRegistered = locationServices.removeLocationUpdates(new LocationCallback() {});
    assertSucceeded(neverRegistered);
    assertFalse(service.calls.containsKey("removeLocationUpdatesWithParams"));
    ResultTask callbackRemoval = locationServices.removeLocationUpdates(callback);
    ResultTask listenerRemoval = locationServices.removeLocationUpdates(listener);
    assertSucceeded(callbackRemoval);
    assertSucceeded(listenerRemoval);
    assertNull(callbackRemoval.getResult());
    service.deliver(location(1));
    assertTrue(received.isEmpty());

    locationServices.requestLocationUpdates(new LocationRequest(), callback);
    // With its callbacks cleared, the service can't flush this registration, so the removal stays
    // open; removal waits for the flush.
    service.callbacks.clear();
    assertFalse(locationServices.removeLocationUpdates(callback).isComplete());
  }

  @Test
  public void currentLocationIsTheNewestOfTheFirstResult() {
    ResultTask task =
        locationServices.getCurrentLocation(new CurrentLocationQuery(), new CancelSignal());
    idle();
    // The task stays open until the service delivers a result.
    assertFalse(task.isComplete());
    service.deliver(location(1), location(2));
    assertSucceeded(task);
    // The result is the last location of the first delivery, and the service's callback is gone,
    // so a later delivery leaves the result unchanged.
    assertEquals(2, ((Location) task.getResult()).getLatitude(), 0);
    assertTrue(service.callbacks.isEmpty());
    service.deliver(location(3));
    assertEquals(2, ((Location) task.getResult()).getLatitude(), 0);
  }

  @Test
  public void cancelledCurrentLocationEndsWithoutLocation() {
    CancelSignal cancelSignal = new CancelSignal();
    ResultTask task = locationServices.getCurrentLocation(new CurrentLocationQuery(), cancelSignal);
    idle();
    // Cancelling sends cancel to the service and ends the task with a null result rather than an
    // exception.
    cancelSignal.cancel();
    assertSucceeded(task);
    assertNull(task.getResult());
    assertTrue(service.calls.containsKey("cancel"));
    assertTrue(service.callbacks.isEmpty());
  }

  @Test
  public void removeGeofencesEndsWithNullResult() {
    // The geofence is added through the proxy with a null status callback, so removeGeofences has
    // one to clear.
    new LocationManagerServiceProxy(service)
        .addGeofences(new GeofenceAddRequest(), pendingIntent("geofence"), null);
    assertEquals(1, service.geofences.size());
    ResultTask task = locationServices.removeGeofences();
    idle();
    assertSucceeded(task);
    assertNull(task.getResult());
    assertTrue(service.geofences.isEmpty());
  }
}
