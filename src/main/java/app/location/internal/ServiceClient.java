/*
 * Binds to the location service by action and package, wraps the Binder it receives in
 * LocationManagerServiceProxy, and then notifies its ConnectionCallbacks. getService returns null
 * before connection and after disconnection.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import api.Api;
import apiinternal.ConnectionCallbacks;

/**
 * Binds to the location service and gives the proxy of its Binder once connected.
 */
public class ServiceClient implements Api.Client, ServiceConnection {

  /** The action and the app of the location service that the client binds to. */
  static final String SERVICE_ACTION = "app.location.internal.LocationManagerService.START";

  static final String SERVICE_PACKAGE = "app.location.service";

  private final Context context;

  private final ConnectionCallbacks connectionCallbacks;

  /**
   * Volatile because the connection callback writes it while calls on other threads read it.
   */
  private volatile LocationManagerService service;

  ServiceClient(Context context, ConnectionCallbacks connectionCallbacks) {
    this.context = context;
    this.connectionCallbacks = connectionCallbacks;
  }

  @Override
  public void connect() {
    Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
    // BIND_AUTO_CREATE starts the service if it is not already running.
    context.bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // Set before onConnected so that the calls it replays find the proxy.
    service = new LocationManagerServiceProxy(binder);
    connectionCallbacks.onConnected();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    service = null;
  }

  LocationManagerService getService() {
    return service;
  }

  void removeLocationUpdates(PendingIntent pendingIntent) {
    getService().removeLocationUpdates(pendingIntent);
  }
}
