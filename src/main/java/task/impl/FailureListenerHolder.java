/*
 * Holds one FailureListener registration for the task's listener queue, together with its executor
 * and a lock. dispatch ignores tasks that succeeded or were canceled, and otherwise posts a
 * FailureDispatchRunnable to the executor. clear nulls the listener under the same lock, so a
 * registration can be dropped after it was queued.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class FailureListenerHolder implements Cancellable
{
    public final Object lock;

    @Nullable
    public FailureListener listener;
    public final Executor executor;

    public FailureListenerHolder(@NonNull Executor executor, @NonNull FailureListener failureListener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureListener;
    }

    @Override
    public final void clear()
    {
        synchronized (lock)
        {
            listener = null;
        }
    }

    @Override
    public final void dispatch(@NonNull Task task)
    {
        // Only a task that is neither successful nor canceled goes on to the listener.
        if (task.isSuccessful() || task.isCanceled())
        {
            return;
        }

        synchronized (lock)
        {
            // The lock is released before execute, so a clear made after this check is not seen
            // here.
            if (listener == null)
            {
                return;
            }
        }

        executor.execute(new FailureDispatchRunnable(this, task));
    }

    public static FailureListener getListener(FailureListenerHolder holder)
    {
        return holder.listener;
    }

    public static Object getLock(FailureListenerHolder holder)
    {
        return holder.lock;
    }
}
