/*
 * Chains a continuation that returns another Task. dispatch runs a ContinuationResolver on the
 * executor; the resolver calls the continuation and then registers this object on the returned
 * task. The success, failure and cancel callbacks here copy that inner task's outcome into the
 * TaskCompletionSource. clear is not supported and throws UnsupportedOperationException.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, OnCanceledListener, Cancellable
{
    public final Executor executor;
    public final Continuation continuation;
    /**
     * The dependent task. Each of the three callbacks settles it with the inner task's outcome.
     */
    public final TaskCompletionSource task;

    public ContinuationListener(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull TaskCompletionSource task)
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
    public final void onCanceled()
    {
        task.setCanceled();
    }

    @Override
    public final void dispatch(@NonNull Task task)
    {
        executor.execute(new ContinuationResolver(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult result)
    {
        task.setResult(result);
    }

    @Override
    public final void onFailure(@NonNull Exception e)
    {
        task.setException(e);
    }

    /**
     * These static accessors give ContinuationResolver the task to settle and the continuation to
     * run.
     */
    public static TaskCompletionSource getTask(ContinuationListener holder)
    {
        return holder.task;
    }

    public static Continuation getContinuation(ContinuationListener holder)
    {
        return holder.continuation;
    }
}
