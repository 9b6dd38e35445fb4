/*
 * Contract for queued task listeners: dispatch hands over the finished task, and clear detaches
 * the listener.
 */
package task.impl;

import androidx.annotation.NonNull;

public interface Cancellable<TResult>
{
    void clear();

    void dispatch(@NonNull Task task);
}
