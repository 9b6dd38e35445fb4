/*
 * Defers pausing the activity tracker, passing the timestamp captured at creation rather than the
 * time the task finally runs.
 */
package app.events;

public final class DelayedCallback implements Runnable {
    public final ActivityLifecycleTracker activityTracker;
    public final long timestamp;

    public DelayedCallback(ActivityLifecycleTracker activityTracker, long timestamp) {
        this.activityTracker = activityTracker;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityLifecycleTracker.pause(this.activityTracker, this.timestamp);
    }
}
