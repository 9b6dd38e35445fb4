/*
 * Holds the FailureListenerHolder's lock for the whole check and call, so a clear on that holder
 * waits until onFailure has returned.
 */
package task.impl;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Passes the task's exception to a FailureListenerHolder's listener if it has not been cleared.
 */
public final class FailureDispatchRunnable implements Runnable
{
    public final FailureListenerHolder holder;
    public final Task task;

    public FailureDispatchRunnable(FailureListenerHolder holder, Task task)
    {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized (FailureListenerHolder.getLock(holder))
        {
            if (FailureListenerHolder.getListener(holder) != null)
            {
                // checkNotNull throws NullPointerException if the task has no exception, so
                // onFailure never receives null.
                FailureListenerHolder.getListener(holder).onFailure(Preconditions.checkNotNull(task.getException()));
            }
        }
    }
}
