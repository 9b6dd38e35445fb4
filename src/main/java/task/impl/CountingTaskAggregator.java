/*
 * Collects outcomes from a known number of tasks and settles one TaskCompletionSource when the
 * last of them reports. Each callback bumps its counter under a single lock and then checks
 * whether the counters add up to totalCount, so the final check sees a consistent tally whichever
 * threads deliver the callbacks. A failure outranks a cancellation, and a cancellation outranks
 * success.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public final class CountingTaskAggregator<T> implements TaskListener<T>
{
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCompletionSource task;
    public int successCount;
    public int failureCount;
    public int cancelledCount;
    /**
     * Holds only the most recent failure; earlier failures are counted but their exceptions are
     * overwritten.
     */
    public Exception exception;
    public boolean cancelled;

    public CountingTaskAggregator(int totalCount, TaskCompletionSource task)
    {
        this.totalCount = totalCount;
        this.task = task;
    }

    @Override
    public final void onCanceled()
    {
        synchronized (lock)
        {
            ++cancelledCount;
            cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onSuccess(T result)
    {
        synchronized (lock)
        {
            ++successCount;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(@NonNull Exception exception)
    {
        synchronized (lock)
        {
            ++failureCount;
            this.exception = exception;
            checkComplete();
        }
    }

    private final void checkComplete()
    {
        // Example: totalCount 3 with the outcomes success, cancel, failure yields an
        // ExecutionException "1 out of 3 underlying tasks failed", not a cancel. With totalCount 0
        // no callback ever arrives, so this check never runs.
        if (successCount + failureCount + cancelledCount == totalCount)
        {
            if (exception != null)
            {
                task.setException(new ExecutionException(failureCount + " out of " + totalCount + " underlying tasks failed", exception));
            } else if (cancelled)
            {
                task.setCanceled();
            } else
            {
                task.setResult(null);
            }
        }
    }
}
