/*
 * Second half of ContinuationListener's chaining. It runs the continuation on the dispatching
 * executor, expects a Task back, and subscribes the listener to that Task through the direct
 * executor. That way the inner outcome is copied on whichever thread completes it. A failure
 * thrown by the continuation goes straight to the dependent task, with a RuntimeExecutionException
 * unwrapped when its cause is an Exception.
 */
package task.impl;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationResolver implements Runnable
{
    public final ContinuationListener listener;
    public final Task task;

    public ContinuationResolver(ContinuationListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task resolved;
        try
        {
            // If the continuation returns a non-Task value, this cast throws ClassCastException,
            // and the Exception catch below turns it into the dependent task's failure.
            resolved = (Task) ContinuationListener.getContinuation(listener).then(task);
        } catch (RuntimeExecutionException e)
        {
            if (e.getCause() instanceof Exception)
            {
                ContinuationListener.getTask(listener).setException((Exception) e.getCause());
                return;
            }

            ContinuationListener.getTask(listener).setException(e);
            return;
        } catch (Exception e)
        {
            ContinuationListener.getTask(listener).setException(e);
            return;
        }

        if (resolved == null)
        {
            // A null Task cannot be subscribed to, so it is reported through the listener's
            // onFailure, which forwards it to setException.
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        //noinspection unchecked,unchecked
        resolved.addOnSuccessListener(TaskExecutors.direct, listener);
        resolved.addOnFailureListener(TaskExecutors.direct, listener);
        resolved.addOnCanceledListener(TaskExecutors.direct, listener);
    }
}
