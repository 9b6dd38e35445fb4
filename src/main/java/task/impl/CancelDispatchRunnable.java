/*
 * Delivers a cancellation to the listener in a CancelListenerHolder. It reads and calls the
 * listener under the holder's lock, so a concurrent clear either happens first and suppresses the
 * call, or waits until the call ends.
 */
package task.impl;

public final class CancelDispatchRunnable implements Runnable
{
    public final CancelListenerHolder holder;

    public CancelDispatchRunnable(CancelListenerHolder cancelListenerHolder)
    {
        this.holder = cancelListenerHolder;
    }

    @Override
    public final void run()
    {
        synchronized (CancelListenerHolder.getLock(holder))
        {
            if (CancelListenerHolder.getListener(holder) != null)
            {
                CancelListenerHolder.getListener(holder).onCanceled();
            }
        }
    }
}
