package api;

import android.content.Context;
import android.os.Looper;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;
import common.ClientSettings;

/**
 * An API that apps reach through a client; it hands out the builder of that client.
 */
public final class Api {

  private final AbstractClientBuilder clientBuilder;

  public Api(AbstractClientBuilder clientBuilder) {
    this.clientBuilder = clientBuilder;
  }

  public AbstractClientBuilder getClientBuilder() {
    return clientBuilder;
  }

  /** Builds the client of an API. */
  public abstract static class AbstractClientBuilder {
    /**
     * Options is any object; builders of APIs that take none get NoOptions. The two callbacks hear
     * of connection and of failure to connect.
     */
    public abstract Client buildClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        Object options,
        ConnectionCallbacks connectionCallbacks,
        OnConnectionFailedListener onConnectionFailedListener);
  }

  /** A built client; connect() starts its connection to the service. */
  public interface Client {
    /**
     * Success is reported through ConnectionCallbacks.onConnected.
     */
    void connect();
  }

  /** Options given to a client builder. */
  public interface ApiOptions {
    /** For APIs that take no options. */
    final class NoOptions implements ApiOptions {}
  }
}
