/*
 * Passes a task's result value to the listener held by a SuccessListenerRef. It checks and calls
 * the listener under that holder's lock, so a concurrent clear cannot null it mid-call. The value
 * is read with getResult when this runs, not when the runnable is created.
 */
package task.impl;

public final class SuccessDispatchRunnableHolder implements Runnable
{
    public final SuccessListenerRef holder;
    public final Task result;

    public SuccessDispatchRunnableHolder(SuccessListenerRef dispatcher, Task result)
    {
        holder = dispatcher;
        this.result = result;
    }

    @Override
    public final void run()
    {
        synchronized (SuccessListenerRef.getLock(holder))
        {
            if (SuccessListenerRef.getListener(holder) != null)
            {
                SuccessListenerRef.getListener(holder).onSuccess(result.getResult());
            }
        }
    }
}
