/*
 * Hands each command to a handler on the main looper, so the command runs on the main thread
 * rather than inside execute.
 */
package task.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import ipc.MainHandler;

public final class MainThreadExecutor implements Executor
{
    public final Handler handler = new MainHandler(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable command)
    {
        handler.post(command);
    }
}
