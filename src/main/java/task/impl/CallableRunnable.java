/*
 * Runs a Callable on whatever thread executes it and hands the outcome to a TaskCompletionSource.
 * A returned value goes to setResult and a thrown Exception to setException. Any other Throwable
 * is first wrapped in a RuntimeException, so setException always receives an Exception.
 */
package task.impl;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable
{
    public final TaskCompletionSource completionSource;
    public final Callable callable;

    public CallableRunnable(TaskCompletionSource completionSource, Callable callable)
    {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public final void run()
    {
        try
        {
            completionSource.setResult(callable.call());
        } catch (Exception e)
        {
            completionSource.setException(e);
        } catch (Throwable e)
        {
            completionSource.setException(new RuntimeException(e));
        }
    }
}
