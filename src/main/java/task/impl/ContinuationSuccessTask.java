/*
 * Same shape as ContinuationListener, but for a SuccessContinuation. dispatch runs a
 * SuccessContinuationDispatchRunnable on the executor. Because this object implements all three
 * listener interfaces, any outcome reported to it is copied into the TaskCompletionSource:
 * onSuccess sets the result, onFailure the exception, and onCanceled cancels. clear is not
 * supported and throws UnsupportedOperationException.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationSuccessTask<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, OnCanceledListener, Cancellable
{
    public final Executor executor;
    public final SuccessContinuation successContinuation;
    public final TaskCompletionSource task;

    public ContinuationSuccessTask(@NonNull Executor executor, @NonNull SuccessContinuation successContinuation, @NonNull TaskCompletionSource task)
    {
        this.executor = executor;
        this.successContinuation = successContinuation;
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
        executor.execute(new SuccessContinuationDispatchRunnable(this, task));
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
     * Static accessor that hands the stored SuccessContinuation to the code that runs it.
     */
    public static SuccessContinuation getSuccessContinuation(ContinuationSuccessTask holder)
    {
        return holder.successContinuation;
    }
}
