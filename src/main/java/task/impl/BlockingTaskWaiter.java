/*
 * Lets a thread block until one task outcome arrives. The success, failure and cancel callbacks
 * each count down a one-count latch, and the two await methods wait on it, either up to a timeout
 * or with no limit.
 */
package task.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingTaskWaiter<T> implements TaskListener<T>
{

    /**
     * Starts at one, so the first callback of any kind opens the latch, and later countDown calls
     * change nothing.
     */
    public final CountDownLatch latch;

    @Override
    public final void onSuccess(T result)
    {
        latch.countDown();
    }

    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException
    {
        // Returns false if the timeout passes before any callback fires, and true once the latch
        // has opened.
        return latch.await(timeout, unit);
    }

    @Override
    public final void onCanceled()
    {
        latch.countDown();
    }

    public final void awaitUninterruptibly() throws InterruptedException
    {
        // Waits with no time limit until one of the callbacks has fired.
        latch.await();
    }

    @Override
    public final void onFailure(@NonNull Exception e)
    {
        latch.countDown();
    }

    public BlockingTaskWaiter(RadioSelectListener listener)
    {
        this.latch = new CountDownLatch(1);
    }
}
