/*
 * Stateless remote call, shared through one instance, that casts its two arguments to the service
 * client and the task source and asks the client to remove a request built by
 * RemovalRequests.create(). Arguments of any other type fail with a ClassCastException at the
 * casts.
 */
package app.location.internal;

import apiinternal.RemoteCall;
import location.RemovalRequests;
import tasks.TaskCompletionSource;

final class RemoveRequestOp implements RemoteCall {
    static final RemoveRequestOp INSTANCE = new RemoveRequestOp();

    private RemoveRequestOp() {
    }

    @Override
    public final void accept(Object serviceClientObj, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        LocationServiceClient locationServiceClient = (LocationServiceClient) serviceClientObj;
        locationServiceClient.removeRequest(RemovalRequests.create(), source);
    }
}
