/*
 * Runs the location client end to end under Robolectric. It binds LocationServices to
 * StandInLocationService and registers a callback. It then pushes locations through the service,
 * asks for the current location and removes the callback, printing the state of each task. The
 * service instance is registered for bindService before LocationServices is built, because the
 * LocationServices constructor binds at once.
 */
package app.location.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import app.location.internal.LocationServices;
import app.location.internal.StandInLocationService;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import location.CurrentLocationQuery;
import locationapi.LocationCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.CancelSignal;
import tasks.ResultTask;

/**
 * The library as an app uses it. Robolectric is the app's host and the stand-in in stubs/ the
 * location service. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() {
    Application application = RuntimeEnvironment.getApplication();
    StandInLocationService service = new StandInLocationService(application);
    // Robolectric hands this service instance to any bindService call that resolves to COMPONENT.
    shadowOf(application)
        .setComponentNameAndServiceForBindService(StandInLocationService.COMPONENT, service);

    LocationServices locationServices = new LocationServices(application);
    LocationCallback callback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult result) {
        System.out.println("Callback received " + describe(result.getLastLocation()));
      }
    };
    ResultTask updates = locationServices.requestLocationUpdates(new LocationRequest(), callback);
    // The callback registration waits in a queue until the client connects. Idling the main looper
    // runs the pending bind callbacks, and those replay the queued registration.
    shadowOf(Looper.getMainLooper()).idle();
    print("Request for updates", updates);

    service.deliver(location(52.52, 13.405));
    service.deliver(location(48.8566, 2.3522));

    ResultTask current =
        locationServices.getCurrentLocation(new CurrentLocationQuery(), new CancelSignal());
    service.deliver(location(41.9028, 12.4964));
    // The cast is needed because the raw task returns its result as an Object.
    System.out.println("Current location: " + describe((Location) current.getResult()));

    print("Removal of updates", locationServices.removeLocationUpdates(callback));
  }

  private static Location location(double latitude, double longitude) {
    Location location = new Location("example");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  /**
   * Formats a location as latitude, longitude, for example 52.52, 13.405. A null location throws
   * NullPointerException.
   */
  private static String describe(Location location) {
    return location.getLatitude() + ", " + location.getLongitude();
  }

  /**
   * Prints pending while the task is incomplete, then succeeded, or failed with the exception. For
   * example, an incomplete task prints Request for updates: pending.
   */
  private static void print(String call, ResultTask task) {
    System.out.println(call + ": " + (!task.isComplete() ? "pending"
        : task.getException() == null ? "succeeded" : "failed: " + task.getException()));
  }
}
