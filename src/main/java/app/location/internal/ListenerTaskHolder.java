/*
 * Pairs a listener key with a task source, so the key can be handed back through getListener and
 * the task completed with a null result; the service client passed to the constructor is not kept.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerKey;

import tasks.TaskCompletionSource;

final class ListenerTaskHolder implements ListenerWrapper {
    final ListenerKey listener;
    final TaskCompletionSource source;

    ListenerTaskHolder(LocationServiceClient locationServiceClient, ListenerKey listener, TaskCompletionSource source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final ListenerKey getListener() {
        return this.listener;
    }

    @Override
    public final void completeEmpty() {
        this.source.setResult(null);
    }

    @Override
    public final void setListener(ListenerKey listener) {
        // The key is fixed at construction, so any attempt to replace it throws
        // IllegalStateException.
        throw new IllegalStateException();
    }
}
