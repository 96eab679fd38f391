/*
 * Declares a binder interface with three callbacks, each receiving an integer status code together
 * with either a PendingIntent or an array of geofence request ids.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofenceStatusCallback extends IInterface {
    void onIntentResult(int statusCode, PendingIntent pendingIntent);

    void onRemoveResult(int statusCode, String[] removedGeofenceRequestIds);

    void onStringListResult(int statusCode, String[] geofenceRequestIds);
}
