/*
 * Builds the location service client for the API framework, passing context, looper, settings and
 * both connection listeners straight to LocationServiceClient. The options argument is cast to
 * NoOptions, so a non-null options object of any other type throws ClassCastException before a
 * client is created.
 */
package app.location.internal;

import android.content.Context;
import android.os.Looper;

import api.Api;
import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;
import common.ClientSettings;

final class ClientFactory extends Api.AbstractClientBuilder {

  @Override
  public Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object options,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener onConnectionFailedListener) {

    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;

    return new LocationServiceClient(
        context,
        looper,
        clientSettings,
        connectionCallbacks,
        onConnectionFailedListener);
  }
}
