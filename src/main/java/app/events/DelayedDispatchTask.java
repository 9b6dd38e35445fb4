/*
 * Runnable that holds a dispatcher, a name and a delay in milliseconds, and on run passes all
 * three to the static DelayedDispatcher.dispatch.
 */
package app.events;

public final class DelayedDispatchTask implements Runnable {

    public final DelayedDispatcher dispatcher;
    public final String name;
    public final long delayMs;

    public DelayedDispatchTask(DelayedDispatcher dispatcher, String name, long delayMs) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        DelayedDispatcher.dispatch(this.dispatcher, this.name, this.delayMs);
    }
}
