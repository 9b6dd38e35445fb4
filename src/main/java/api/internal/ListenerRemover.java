/*
 * Completion listener that removes its TaskCompletionSource from the ResultListener's pending
 * results once the task finishes, whether it succeeded, failed or was canceled, so finished tasks
 * are no longer tracked there.
 */
package api.internal;

import androidx.annotation.NonNull;

import task.impl.CompleteListener;
import task.impl.Task;
import task.impl.TaskCompletionSource;

public final class ListenerRemover implements CompleteListener {

    public final ResultListener resultListener;

    public final TaskCompletionSource taskCompletionSource;

    public ListenerRemover(ResultListener resultListener, TaskCompletionSource taskCompletionSource) {
        this.resultListener = resultListener;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        ResultListener.pendingResults(this.resultListener).remove(this.taskCompletionSource);
    }
}
