/*
 * Holds the shared ExecutorFactory in a static field that starts as the default factory, can be
 * replaced, and is read through getFactory. The default builds single-thread pools whose idle
 * thread exits after 60 seconds, and wraps each pool so callers can't reconfigure it.
 */
package messaging.executor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactoryHolder {
    public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile so that a replacement factory set by one thread is seen by other threads calling
     * getFactory.
     */
    public static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory {

        @Override // messaging.executor.ExecutorFactory
        @NonNull
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
            return createExecutor(1, threadFactory, threadPriority);
        }

        @SuppressLint({"ThreadPoolCreation"})
        @NonNull
        public ExecutorService createExecutor(int i, ThreadFactory threadFactory, ThreadPriority threadPriority) {
            // Core and maximum size are both i, with an unbounded queue, so at most i threads run
            // and extra tasks wait in the queue; newExecutor passes 1, giving a single worker that
            // runs tasks one at a time.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Lets even core threads exit after 60 idle seconds, so an executor with no work holds
            // no thread.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }
    }
}
