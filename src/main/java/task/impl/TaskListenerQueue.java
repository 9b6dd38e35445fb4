/*
 * Holds the listeners waiting on one task and hands each added entry to dispatch once, in the
 * order added. drain removes entries one at a time and dispatches them outside the lock, so a slow
 * dispatch, or one that adds more listeners, does not block addListener. The running flag lets
 * only one thread drain at a time; a second caller returns at once, and the active loop picks up
 * whatever is added meanwhile.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskListenerQueue
{
    public final Object lock = new Object();
    public Queue listeners;
    public boolean running;

    public final void addListener(@NonNull Cancellable listener)
    {
        synchronized (lock)
        {
            // Created lazily, so a task that never gets a listener allocates no deque; drain
            // treats null as having nothing to do.
            if (listeners == null)
            {
                listeners = new ArrayDeque<>();
            }

            listeners.add(listener);
        }
    }

    public final void drain(@NonNull Task task)
    {
        // Only one caller drains the queue at a time
        synchronized (lock)
        {
            if (listeners == null || running)
            {
                return;
            }

            running = true;
        }

        Cancellable current;
        while (true)
        {
            synchronized (lock)
            {
                current = (Cancellable) listeners.poll();
                // Resetting running under the same lock as the empty check means no listener can
                // slip in between the check and the reset. Anything added afterwards waits for a
                // later drain call.
                if (current == null)
                {
                    running = false;
                    return;
                }
            }

            current.dispatch(task);
        }
    }
}
