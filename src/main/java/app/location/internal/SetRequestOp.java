package app.location.internal;

import location.CurrentLocationQuery;
import logging.LogWriter;
import remote.RemoteOperation;
import tasks.CancelSignal;
import tasks.ResultSource;

/**
 * Remote operation that passes a stored query to the service client.
 */
final class SetRequestOp implements RemoteOperation {
    private final CurrentLocationQuery clientKey;
    /**
     * Never assigned; the constructor ignores its CancelSignal argument, so run always passes null
     * here.
     */
    private CancelSignal pendingOp;

    SetRequestOp(CurrentLocationQuery clientKey, CancelSignal cancelSignal) {
        this.clientKey = clientKey;
    }

    @Override
    public final void run(Object serviceClientObj, Object completionSource) {
        // Both arguments arrive untyped and are cast; a wrong type throws ClassCastException.
        ResultSource source = (ResultSource) completionSource;
        LocationServiceClient locationServiceClient = (LocationServiceClient) serviceClientObj;
        LogWriter log = LogTags.log;
        locationServiceClient.setRequest(this.clientKey, this.pendingOp, source);
    }
}
