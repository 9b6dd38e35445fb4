/*
 * Pairs a pause time with the next resume and logs the gap through the tracker owner's logger;
 * nothing is added up or kept once it is logged.
 */
package app.events;

/**
 * Measures how long the app stayed paused, from a pause to the next resume, in elapsed realtime.
 */
public final class IdleTimer {

    public final ActivityLifecycleTracker tracker;
    private long pausedAt = -1L;

    public IdleTimer(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    public final void onPause(long time) {
        tracker.checkState();
        pausedAt = time;
    }

    /**
     * A resume without a pause before it measures nothing.
     */
    public final void onResume() {
        tracker.checkState();
        if (pausedAt >= 0L) {
            // The resume side reads the owner's clock, so the time given to onPause must be
            // elapsed realtime too: a pause at 5000 with the clock at 8000 logs 3000 ms.
            long idle = tracker.owner.getClock().elapsedRealtime() - pausedAt;
            tracker.owner.getLogger().verbose().log("Idle time, ms", Long.valueOf(idle));
        }
        pausedAt = -1L;
    }
}
