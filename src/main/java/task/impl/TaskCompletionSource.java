/*
 * Keeps a single outcome under one lock. Completion methods set complete together with a result,
 * an exception or the canceled flag, then drain the listener queue after releasing the lock. Add
 * methods queue a holder and drain again if completion already happened. The strict setters throw
 * on a second completion, while the try methods and setCanceled return false, so whichever call
 * takes the lock first decides the outcome.
 */
package task.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The Task that its producer completes: exactly once with a result, an exception or a
 * cancellation. Listeners wait in a TaskListenerQueue and are dispatched when it completes, or at
 * once when added to a task that is already complete.
 */
public class TaskCompletionSource<TResult> extends Task<TResult>
{
    /**
     * Guards complete, result and exception; canceled is also written under it.
     */
    public final Object lock = new Object();
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    /**
     * Once true it never goes back, and at most one of canceled and a non-null exception
     * accompanies it.
     */
    public boolean complete;
    /**
     * This is volatile because isCanceled reads it without the lock.
     */
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;

    @Override
    public final boolean isSuccessful()
    {
        synchronized (lock)
        {
            // A null result still counts as success. For example, setResult(null) makes this true
            // and getResult return null.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled()
    {
        return canceled;
    }

    @Override
    public final TResult getResult()
    {
        synchronized (lock)
        {
            Preconditions.checkState(complete, "Task is not yet complete");
            if (canceled)
            {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null)
            {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * Returns null while pending, after success and after cancellation.
     */
    @Nullable
    @Override
    public final Exception getException()
    {
        synchronized (lock)
        {
            return exception;
        }
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener)
    {
        // The holder is queued before the completion check, so it is already in the queue when
        // flushIfComplete decides whether to drain.
        listenerQueue.addListener(new SuccessListenerRef(executor, listener));
        flushIfComplete();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull FailureListener listener)
    {
        listenerQueue.addListener(new FailureListenerHolder(executor, listener));
        flushIfComplete();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener)
    {
        listenerQueue.addListener(new CancelListenerHolder(executor, listener));
        flushIfComplete();
        return this;
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull CompleteListener<TResult> listener)
    {
        // Complete listeners go into a SuccessListenerHolder, a different holder type from the
        // SuccessListenerRef used for success listeners.
        listenerQueue.addListener(new SuccessListenerHolder(executor, listener));
        flushIfComplete();
        return this;
    }

    /**
     * Throws IllegalStateException if the task is already complete.
     */
    public final void setResult(TResult value)
    {
        synchronized (lock)
        {
            Preconditions.checkState(!complete, "Task is already complete");
            complete = true;
            result = value;
        }
        // Draining outside the lock keeps listener dispatch, which calls back into isSuccessful or
        // isCanceled, from running while this task's lock is held.
        listenerQueue.drain(this);
    }

    /**
     * Returns false, changing nothing, if the task is already complete.
     */
    public final boolean trySetResult(TResult value)
    {
        synchronized (lock)
        {
            if (complete)
            {
                return false;
            }
            complete = true;
            result = value;
        }
        listenerQueue.drain(this);
        return true;
    }

    /**
     * Throws IllegalStateException if the task is already complete.
     */
    public final void setException(@NonNull Exception e)
    {
        // This is rejected before the lock, because completing with a null exception would leave
        // the task looking successful.
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (lock)
        {
            Preconditions.checkState(!complete, "Task is already complete");
            complete = true;
            exception = e;
        }
        listenerQueue.drain(this);
    }

    /**
     * Returns false, changing nothing, if the task is already complete.
     */
    public final boolean trySetException(@NonNull Exception e)
    {
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (lock)
        {
            if (complete)
            {
                return false;
            }
            complete = true;
            exception = e;
        }
        listenerQueue.drain(this);
        return true;
    }

    /**
     * Cancels a pending task; returns false, changing nothing, if it is already complete.
     */
    public final boolean setCanceled()
    {
        synchronized (lock)
        {
            if (complete)
            {
                return false;
            }
            complete = true;
            // result and exception keep their defaults, so getResult throws CancellationException
            // and getException returns null.
            canceled = true;
        }
        listenerQueue.drain(this);
        return true;
    }

    /**
     * Listeners added after completion are dispatched at once.
     */
    private void flushIfComplete()
    {
        synchronized (lock)
        {
            // While the task is pending nothing is drained; the completing call drains the queue
            // later.
            if (!complete)
            {
                return;
            }
        }
        listenerQueue.drain(this);
    }
}
