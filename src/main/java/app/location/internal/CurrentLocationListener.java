/*
 * Completes a task with the latest location from a location result, then calls the client's
 * requestCurrentLocation with a listener key built from this instance and the label
 * "GetCurrentLocation", a false flag and a new task source that no one holds.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerKeys;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallback;
import tasks.TaskCompletionSource;

final class CurrentLocationListener extends LocationCallback {
    final TaskCompletionSource source;
    final LocationServiceClient client;

    CurrentLocationListener(LocationServiceClient locationServiceClient, TaskCompletionSource source) {
        super();
        this.source = source;
        this.client = locationServiceClient;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        // The task's value is the result's last location, taken before the client call so that a
        // failure in that call cannot stop the task from completing.
        this.source.setResult(result.getLastLocation());
        try {
            // A RemoteException here is dropped, so the completed task above is the only outcome
            // either way.
            this.client.requestCurrentLocation(ListenerKeys.create(this, "GetCurrentLocation"), false, new TaskCompletionSource<>());
        } catch (RemoteException e) {
            // ignored
        }
    }
}
