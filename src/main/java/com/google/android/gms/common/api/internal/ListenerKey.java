package com.google.android.gms.common.api.internal;

/**
 * The key of a listener's registration: the listener itself and a tag naming its kind.
 */
public final class ListenerKey {

  private final Object listener;

  private final String tag;

  ListenerKey(Object listener, String tag) {
    this.listener = listener;
    this.tag = tag;
  }

  @Override
  public boolean equals(Object obj) {
    // The listener is compared by identity, matching identityHashCode below, so equal but distinct
    // listeners get separate keys.
    return obj instanceof ListenerKey other && other.listener == listener && other.tag.equals(tag);
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(listener) * 31 + tag.hashCode();
  }
}
