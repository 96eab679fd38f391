package app.location.internal;

/**
 * A result handed to a LocationUpdateListener.
 */
public final class LocationResultHolder {}
