package app.location.internal;

import location.RemovalRequests;
import logging.LogWriter;
import remote.RemoteOperation;
import tasks.ResultSource;

/**
 * Shared stateless operation that asks the service to remove requests.
 */
final class RemoveRequestOp implements RemoteOperation {
    static final RemoveRequestOp INSTANCE = new RemoveRequestOp();

    private RemoveRequestOp() {
    }

    @Override
    public final void run(Object serviceClientObj, Object completionSource) {
        ResultSource source = (ResultSource) completionSource;
        LocationServiceClient locationServiceClient = (LocationServiceClient) serviceClientObj;
        LogWriter log = LogTags.log;
        // A new removal request is built on every run.
        locationServiceClient.removeRequest(RemovalRequests.create(), source);
    }
}
