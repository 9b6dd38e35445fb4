/*
 * Abstracts how an ExecutorService is built from a caller's thread factory and thread priority, so
 * different implementations can be plugged in.
 */
package messaging.executor;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {

    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority);
}
