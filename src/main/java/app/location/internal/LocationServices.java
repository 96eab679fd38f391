/*
 * Turns each location operation into a RemoteCall run against LocationServiceClient with a fresh
 * TaskCompletionSource, and returns that source's task to the caller. Until the bind completes,
 * run queues calls in waitingCalls. onConnected then swaps the list for null and replays the calls
 * in order, and after that, calls run at once. A registration builds its adapter and key at call
 * time, and the matching removal rebuilds the key from the same object and tag. A RuntimeException
 * thrown while running a call fails its task.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.common.api.internal.ListenerKeys;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import api.Api;
import apiinternal.ConnectionCallbacks;
import apiinternal.RemoteCall;
import common.ClientSettings;
import location.CurrentLocationQuery;
import locationapi.ActivityRecognitionRequest;
import locationapi.ActivityTransitionRequest;
import locationapi.LocationCallback;
import locationapi.LocationListener;
import tasks.CancelSignal;
import tasks.ResultTask;
import tasks.TaskCompletionSource;

/**
 * The location client that an app creates. Each call gives a task; calls made before the service
 * is connected wait and run once it is.
 */
public class LocationServices implements ConnectionCallbacks {

  /**
   * Shared by every instance; its builder makes the client that the constructor casts to
   * LocationServiceClient.
   */
  static final Api API = new Api(new ClientFactory());

  /**
   * Keys pair an object with one of these tags, and removal has to use the same tag that
   * registration used.
   */
  private static final String CALLBACK_TAG = LocationCallback.class.getSimpleName();

  private static final String LISTENER_TAG = LocationListener.class.getSimpleName();

  private final LocationServiceClient client;

  /**
   * Non-null until the service connects and null afterwards; it is read and swapped only under
   * this object's lock.
   */
  private List<Runnable> waitingCalls = new ArrayList<>();

  public LocationServices(Context context) {
    // Passing this as the ConnectionCallbacks is what lets onConnected replay the queued calls.
    client = (LocationServiceClient) API.getClientBuilder().buildClient(context,
        context.getMainLooper(), new ClientSettings(), new Api.ApiOptions.NoOptions(), this, null);
    client.connect();
  }

  @Override
  public void onConnected() {
    List<Runnable> calls;
    // Only the swap holds the lock; the calls run outside it. A second onConnected finds null and
    // does nothing.
    synchronized (this) {
      calls = waitingCalls;
      waitingCalls = null;
    }
    if (calls == null) {
      return;
    }
    for (Runnable call : calls) {
      call.run();
    }
  }

  public ResultTask requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
    return run(new RequestUpdatesCall(this, pendingIntent, request));
  }

  public ResultTask removeLocationUpdates(PendingIntent pendingIntent) {
    return run(new RemoveUpdatesCall(pendingIntent));
  }

  public ResultTask requestLocationUpdates(LocationRequest request, LocationCallback callback) {
    ListenerKey key = ListenerKeys.create(callback, CALLBACK_TAG);
    // The adapter and its dispatcher are built now, before connection, so a queued call already
    // holds them.
    LocationCallbackAdapter adapter = new LocationCallbackAdapter(new LocationHelper())
        .register(new ListenerHolder<>(callback, ExecutorHolder.executor()));
    return run((client, source) -> ((LocationServiceClient) client)
        .registerCallback(key, adapter, request, (TaskCompletionSource) source));
  }

  public ResultTask removeLocationUpdates(LocationCallback callback) {
    return removeRegistration(ListenerKeys.create(callback, CALLBACK_TAG));
  }

  public ResultTask requestLocationUpdates(LocationRequest request, LocationListener listener) {
    ListenerKey key = ListenerKeys.create(listener, LISTENER_TAG);
    LocationListenerAdapter adapter = new LocationListenerAdapter(new LocationHelper())
        .register(new ListenerHolder<>(listener, ExecutorHolder.executor()));
    return run((client, source) -> ((LocationServiceClient) client)
        .registerListener(key, adapter, request, (TaskCompletionSource) source));
  }

  public ResultTask removeLocationUpdates(LocationListener listener) {
    return removeRegistration(ListenerKeys.create(listener, LISTENER_TAG));
  }

  public ResultTask getCurrentLocation(CurrentLocationQuery query, CancelSignal cancelSignal) {
    return run(new SetRequestOp(query, cancelSignal));
  }

  public ResultTask removeGeofences() {
    return run(RemoveRequestOp.INSTANCE).continueWith(NullResultOp.INSTANCE);
  }

  public ResultTask requestActivityUpdates(
      ActivityRecognitionRequest request, PendingIntent pendingIntent) {
    return run(new ActivityRecognitionCall(request, pendingIntent));
  }

  public ResultTask removeActivityUpdates(PendingIntent pendingIntent) {
    return run(new RemoveActivityUpdatesCall(pendingIntent));
  }

  public ResultTask requestActivityTransitionUpdates(
      ActivityTransitionRequest request, PendingIntent pendingIntent) {
    return run(new ActivityTransitionCall(request, pendingIntent));
  }

  public ResultTask removeActivityTransitionUpdates(PendingIntent pendingIntent) {
    return run(new RemoveActivityTransitionCall(pendingIntent));
  }

  /** Ends a registration; its task completes when the service's flush comes back. */
  private ResultTask removeRegistration(ListenerKey key) {
    // The RemoteException is rethrown unchecked so that run's catch turns it into a failed task.
    return run((client, source) -> {
      try {
        ((LocationServiceClient) client).requestCurrentLocation(
            key, true, (TaskCompletionSource) source);
      } catch (RemoteException e) {
        throw e.rethrowAsRuntimeException();
      }
    });
  }

  /** Runs the call on the connected client; a call that throws fails its task. */
  private ResultTask run(RemoteCall call) {
    TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    Runnable runCall = () -> {
      try {
        call.accept(client, source);
      } catch (RuntimeException e) {
        source.setException(e);
      }
    };
    // The check and the queueing share a lock with onConnected's swap. So a call is either queued
    // before the replay or run directly after it.
    synchronized (this) {
      if (waitingCalls != null) {
        waitingCalls.add(runCall);
        return source.getTask();
      }
    }
    // Runs on the caller's thread, outside the lock.
    runCall.run();
    return source.getTask();
  }
}
