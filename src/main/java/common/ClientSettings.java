package common;

/**
 * Settings handed to a client builder; the location client reads none.
 */
public final class ClientSettings {}
