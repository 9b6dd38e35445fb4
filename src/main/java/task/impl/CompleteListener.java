/*
 * Callback that receives the finished Task itself rather than an unpacked result or exception.
 */
package task.impl;

import androidx.annotation.NonNull;

public interface CompleteListener<TResult>
{
    void onComplete(@NonNull Task<TResult> task);
}
