/*
 * Listener implementation with no members, for places that need a listener object but have nothing
 * to handle.
 */
package app.location.internal;

import locationapi.Listener;

public final class EmptyListener implements Listener {}
