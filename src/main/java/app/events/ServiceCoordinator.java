/*
 * Wraps one HandlerThread that is started lazily; posted runnables run one at a time, in posting
 * order, on that thread, and delayed ones run after their delay.
 */
package app.events;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The worker thread measurement work runs on. The thread starts on connect or on the first post;
 * checkAccess lets code that must only run there fail fast elsewhere.
 */
public final class ServiceCoordinator {

    private final String name;
    private HandlerThread thread;
    private Handler handler;

    public ServiceCoordinator(String name) {
        this.name = name;
    }

    /**
     * The method is synchronized so that two first posts racing on different threads start only
     * one thread.
     */
    public final synchronized void connect() {
        if (thread == null) {
            thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public final void post(Runnable runnable) {
        connect();
        handler.post(runnable);
    }

    public final void postDelayed(Runnable runnable, long delayMs) {
        connect();
        handler.postDelayed(runnable, delayMs);
    }

    public final synchronized void checkAccess() {
        // Before the first connect no thread exists, so every call throws then.
        if (thread == null || Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
