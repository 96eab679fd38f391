/*
 * Declares a binder interface that receives location results wrapped in a holder and a separate
 * update notice with no arguments.
 */
package app.location.internal;

import android.os.IInterface;

public interface LocationUpdateListener extends IInterface {
    void onResult(LocationResultHolder locationResultHolder);

    void onUpdate();
}
