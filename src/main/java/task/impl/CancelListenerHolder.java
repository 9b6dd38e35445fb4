/*
 * Pairs an OnCanceledListener with its executor so a completed task can be handed to it. dispatch
 * ignores tasks that were not cancelled and holders whose listener clear has removed. Otherwise it
 * gives the executor a CancelDispatchRunnable built on this holder. The lock guards the listener
 * field, and the static getters expose the lock and listener by holder.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Delivers onCanceled only for cancelled tasks.
 */
public final class CancelListenerHolder implements Cancellable
{
    public final Object lock;

    @Nullable
    public OnCanceledListener listener;
    public final Executor executor;

    public CancelListenerHolder(@NonNull Executor executor, @NonNull OnCanceledListener onCanceledListener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void clear()
    {
        synchronized (lock)
        {
            // After this, dispatch stops at the null check for every later task.
            listener = null;
        }
    }

    @Override
    public final void dispatch(@NonNull Task task)
    {
        if (!task.isCanceled())
        {
            return;
        }

        synchronized (lock)
        {
            if (listener == null)
            {
                return;
            }
        }

        // The executor is called after the lock is released, so a runnable it runs at once on this
        // thread does not start with the lock held.
        executor.execute(new CancelDispatchRunnable(this));
    }

    public static OnCanceledListener getListener(CancelListenerHolder holder)
    {
        return holder.listener;
    }

    public static Object getLock(CancelListenerHolder holder)
    {
        return holder.lock;
    }
}
