package com.google.android.gms.common.api.internal;

/**
 * The key of a listener's registration: the listener itself and a tag naming its kind.
 */
public final class c_2 {

  private final Object listener;

  private final String tag;

  c_2(Object listener, String tag) {
    this.listener = listener;
    this.tag = tag;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof c_2 && ((c_2) obj).listener == listener && ((c_2) obj).tag.equals(tag);
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(listener) * 31 + tag.hashCode();
  }
}
