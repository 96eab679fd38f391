/*
 * Shared stateless continuation that ignores the task it is given and always returns null.
 */
package app.location.internal;

import tasks.ResultTask;
import tasks.TaskContinuation;

final class NullResultOp implements TaskContinuation {
    static final NullResultOp INSTANCE = new NullResultOp();

    private NullResultOp() {
    }

    @Override
    public final Object apply(ResultTask task) {
        return null;
    }
}
