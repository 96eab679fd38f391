package locationapi;

/**
 * A listener of the location API.
 */
public interface Listener {}
