/*
 * Holds one CompleteListener registration for the task's listener queue, together with its
 * executor and a lock. dispatch posts a SuccessDispatchRunnable for any finished task, whatever
 * its outcome, unless clear has already set the listener to null.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class SuccessListenerHolder implements Cancellable
{
    public final Object lock;

    @Nullable
    public CompleteListener listener;
    public final Executor executor;

    public SuccessListenerHolder(@NonNull Executor executor, @NonNull CompleteListener completeListener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = completeListener;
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
        // There is no outcome filter here, unlike the failure holder; only a cleared listener
        // stops the post.
        synchronized (lock)
        {
            if (listener == null)
            {
                return;
            }
        }

        executor.execute(new SuccessDispatchRunnable(this, task));
    }

    /**
     * Static getters give SuccessDispatchRunnable the listener and the lock to hold while calling
     * it.
     */
    public static CompleteListener getListener(SuccessListenerHolder holder)
    {
        return holder.listener;
    }

    public static Object getLock(SuccessListenerHolder holder)
    {
        return holder.lock;
    }

}
