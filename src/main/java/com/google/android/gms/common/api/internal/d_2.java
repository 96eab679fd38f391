package com.google.android.gms.common.api.internal;

/**
 * Makes listener keys.
 */
public final class d_2 {

  private d_2() {}

  public static c_2 c(Object listener, String tag) {
    return new c_2(listener, tag);
  }
}
