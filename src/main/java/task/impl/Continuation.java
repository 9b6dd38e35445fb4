/*
 * Maps a finished task to a new value, and may throw to signal failure.
 */
package task.impl;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult>
{
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
