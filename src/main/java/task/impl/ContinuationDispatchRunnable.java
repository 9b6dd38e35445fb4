/*
 * Runs a ContinuationTask's continuation against a finished task and settles the owner's
 * TaskCompletionSource with the outcome. If the source task was canceled, the dependent task is
 * canceled and the continuation is never called. Otherwise the value returned by then becomes the
 * result, and anything it throws becomes the exception.
 */
package task.impl;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationDispatchRunnable implements Runnable
{
    public final ContinuationTask owner;
    public final Task result;

    public ContinuationDispatchRunnable(ContinuationTask owner, Task result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run()
    {
        if (result.isCanceled())
        {
            ContinuationTask.getTask(owner).setCanceled();
            return;
        }

        Object continuationResult;
        try
        {
            continuationResult = ContinuationTask.getContinuation(owner).then(result);
        } catch (RuntimeExecutionException e)
        {
            // Unwraps the wrapper so the dependent task holds the original failure. If the cause
            // is an Error or null, the RuntimeExecutionException itself is stored instead.
            if (e.getCause() instanceof Exception)
            {
                ContinuationTask.getTask(owner).setException((Exception) e.getCause());
                return;
            }

            ContinuationTask.getTask(owner).setException(e);
            return;
        } catch (Exception e)
        {
            ContinuationTask.getTask(owner).setException(e);
            return;
        }

        ContinuationTask.getTask(owner).setResult(continuationResult);
    }
}
