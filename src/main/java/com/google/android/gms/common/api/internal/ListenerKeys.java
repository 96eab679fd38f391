/*
 * Builds ListenerKey values, whose constructor is package-private, for callers outside this
 * package.
 */
package com.google.android.gms.common.api.internal;

/**
 * Makes listener keys.
 */
public final class ListenerKeys {

  private ListenerKeys() {}

  public static ListenerKey create(Object listener, String tag) {
    return new ListenerKey(listener, tag);
  }
}
