/*
 * Runs the owner's continuation on a finished task's result and routes every failure or
 * cancellation to the owner's onFailure or onCanceled. Otherwise it subscribes the owner to the
 * returned task for all three outcomes, so that task's outcome reaches the owner.
 */
package task.impl;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

/**
 * Runs a SuccessContinuation on the finished task's result and chains the Task it returns into the
 * owner, which copies that task's outcome onto its completion source.
 */
public final class SuccessContinuationDispatchRunnable implements Runnable
{
    public final ContinuationSuccessTask owner;
    public final Task task;

    public SuccessContinuationDispatchRunnable(ContinuationSuccessTask owner, Task task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task next;
        // RuntimeExecutionException and CancellationException are both RuntimeExceptions, so they
        // must be caught before Exception. Exceptions thrown by the continuation itself land in
        // the same catches.
        try
        {
            // getResult throws for a failed or cancelled source task, so the continuation only
            // sees successful results.
            next = ContinuationSuccessTask.getSuccessContinuation(owner).then(task.getResult());
        } catch (RuntimeExecutionException e)
        {
            // An Error or a null cause fails the owner with the wrapper itself instead.
            if (e.getCause() instanceof Exception)
            {
                owner.onFailure((Exception) e.getCause());
                return;
            }

            owner.onFailure(e);
            return;
        } catch (CancellationException e)
        {
            owner.onCanceled();
            return;
        } catch (Exception e)
        {
            owner.onFailure(e);
            return;
        }

        // A null task would throw at the listener calls below, so it is reported as a failure
        // instead.
        if (next == null)
        {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // The owner serves as success, failure and cancel listener alike, so whichever way next
        // completes is forwarded.
        next.addOnSuccessListener(TaskExecutors.direct, owner);
        next.addOnFailureListener(TaskExecutors.direct, owner);
        next.addOnCanceledListener(TaskExecutors.direct, owner);
    }
}
