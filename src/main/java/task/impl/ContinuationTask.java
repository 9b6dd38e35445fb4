/*
 * Pairs a plain Continuation with an executor and the TaskCompletionSource it settles. When the
 * queue dispatches a finished task, a ContinuationDispatchRunnable is posted to the executor and
 * computes the value there. Unlike ContinuationListener, it subscribes to nothing further, because
 * the continuation's return value is the result itself. clear throws
 * UnsupportedOperationException.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationTask implements Cancellable
{
    public final Executor executor;
    public final Continuation continuation;
    public final TaskCompletionSource task;

    public ContinuationTask(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull TaskCompletionSource task)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void dispatch(@NonNull Task task)
    {
        executor.execute(new ContinuationDispatchRunnable(this, task));
    }

    public static TaskCompletionSource getTask(ContinuationTask holder)
    {
        return holder.task;
    }

    public static Continuation getContinuation(ContinuationTask holder)
    {
        return holder.continuation;
    }
}
