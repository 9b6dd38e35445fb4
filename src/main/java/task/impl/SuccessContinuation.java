/*
 * Turns a successful result into a follow-up Task; the annotation forbids returning null.
 */
package task.impl;

import androidx.annotation.NonNull;

public interface SuccessContinuation<TResult, TContinuationResult>
{
    @NonNull
    Task<TContinuationResult> then(TResult result) throws Exception;
}
