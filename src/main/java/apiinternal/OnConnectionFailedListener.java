package apiinternal;

/**
 * Told when the client cannot connect to the service.
 */
public interface OnConnectionFailedListener {}
