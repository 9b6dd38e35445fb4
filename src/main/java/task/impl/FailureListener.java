/*
 * Callback that receives the exception of a failed task.
 */
package task.impl;

import androidx.annotation.NonNull;

public interface FailureListener
{
    void onFailure(@NonNull Exception exception);
}
