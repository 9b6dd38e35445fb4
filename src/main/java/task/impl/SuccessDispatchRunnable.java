/*
 * Delivers a finished task to a SuccessListenerHolder's CompleteListener. It re-reads the listener
 * under the holder's lock when it runs, so a clear made after dispatch but before this runs
 * suppresses the call.
 */
package task.impl;

public final class SuccessDispatchRunnable implements Runnable
{
    public final SuccessListenerHolder holder;
    public final Task result;

    public SuccessDispatchRunnable(SuccessListenerHolder holder, Task result)
    {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run()
    {
        synchronized (SuccessListenerHolder.getLock(holder))
        {
            if (SuccessListenerHolder.getListener(holder) != null)
            {
                SuccessListenerHolder.getListener(holder).onComplete(result);
            }
        }
    }
}
