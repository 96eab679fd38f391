package com.google.android.gms.common.api.internal;

import android.os.IInterface;

/**
 * The service's answer to a call: a status code, 0 meaning success.
 */
public interface IStatusCallback extends IInterface {
  /**
   * StatusCallback enforces this token, so the sender must write the same one.
   */
  String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

  void onResult(int statusCode);
}
