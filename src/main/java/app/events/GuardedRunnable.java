/*
 * Wraps a task so the host is made ready before it runs and finishTask is called after; if runTask
 * throws, finishTask is skipped.
 */
package app.events;

public final class GuardedRunnable implements Runnable {
    public final ServiceHost host;
    public final Runnable runnable;

    public GuardedRunnable(ServiceCoordinator coordinator, ServiceHost serviceHost, Runnable runnable) {
        this.host = serviceHost;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.ensureReady();
        this.host.runTask(this.runnable);
        this.host.finishTask();
    }
}
