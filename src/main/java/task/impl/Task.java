/*
 * Abstract contract read by listeners and continuations. It offers outcome queries, plus
 * registration methods that pair each listener with the executor to hand its call to and return
 * the task for chaining.
 */
package task.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * An asynchronous operation's outcome as the listeners and continuations of this package see it:
 * success with a result, failure with an exception, or cancellation. TaskCompletionSource is the
 * implementation that completes it.
 */
public abstract class Task<TResult>
{
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Throws IllegalStateException while pending, CancellationException when cancelled and
     * RuntimeExecutionException wrapping the failure when failed.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull FailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener);

    /**
     * The complete listener is typed to TResult exactly, while a success listener may be declared
     * for any supertype of the result.
     */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull CompleteListener<TResult> listener);
}
