/*
 * Pairs a SuccessListener with its executor in TaskCompletionSource's listener queue. dispatch
 * skips tasks that did not succeed and listeners already removed by clear. It then hands the
 * executor a SuccessDispatchRunnableHolder carrying both this holder and the task. The lock guards
 * the listener field against clear.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Delivers onSuccess with the result value only for tasks that succeeded.
 */
public final class SuccessListenerRef implements Cancellable
{
    public final Object lock;

    @Nullable
    public SuccessListener listener;
    public final Executor executor;

    public SuccessListenerRef(@NonNull Executor executor, @NonNull SuccessListener successListener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = successListener;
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
        // isSuccessful is true for a task completed with a null result, so dispatch goes on for
        // null results too.
        if (!task.isSuccessful())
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

        // The executor is called outside the lock, so a runnable it runs at once on this thread
        // does not start with the lock held.
        executor.execute(new SuccessDispatchRunnableHolder(this, task));
    }

    public static SuccessListener getListener(SuccessListenerRef holder)
    {
        return holder.listener;
    }

    public static Object getLock(SuccessListenerRef holder)
    {
        return holder.lock;
    }
}
