/*
 * Remote call that carries a current-location query and a cancel signal, and on each accept
 * forwards both to the service client's setRequest with the task source it is given. Its fields
 * are final, so every accept sends the same query and signal.
 */
package app.location.internal;

import apiinternal.RemoteCall;
import location.CurrentLocationQuery;
import tasks.CancelSignal;
import tasks.TaskCompletionSource;

final class SetRequestOp implements RemoteCall {
    /**
     * Forwarded unchanged on every accept; this class does not inspect or copy it.
     */
    private final CurrentLocationQuery query;
    /**
     * The caller's handle for cancelling the request, passed on to the client.
     */
    private final CancelSignal cancelSignal;

    SetRequestOp(CurrentLocationQuery query, CancelSignal cancelSignal) {
        this.query = query;
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final void accept(Object serviceClientObj, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        LocationServiceClient locationServiceClient = (LocationServiceClient) serviceClientObj;
        // Argument order is query, cancel signal, then the source that the client is expected to
        // complete.
        locationServiceClient.setRequest(this.query, this.cancelSignal, source);
    }
}
