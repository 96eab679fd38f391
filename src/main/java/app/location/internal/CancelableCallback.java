package app.location.internal;

import android.os.IInterface;

/**
 * Callback that the service's cancellable calls take.
 */
public interface CancelableCallback extends IInterface {}
