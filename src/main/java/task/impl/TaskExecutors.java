/*
 * Shared executors created once at class load: one posts commands to the main thread, the other
 * runs them inline on the caller's thread.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskExecutors
{
    @NonNull
    public static final Executor mainThread;
    public static final Executor direct;

    static
    {
        mainThread = new MainThreadExecutor();
        direct = new DirectExecutor();
    }
}
