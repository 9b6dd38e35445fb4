/*
 * Keeps a running total of foreground time, and resumedAt stays at -1 between a pause and the next
 * resume.
 */
package app.events;

/**
 * Adds up the time the app spends in the foreground, from each resume to the pause after it. Times
 * are elapsed realtime.
 */
public final class SessionTimer {

    public final ActivityLifecycleTracker tracker;
    private long resumedAt = -1L;
    private long foregroundMs;

    public SessionTimer(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    public final void onResume(long time) {
        tracker.checkState();
        resumedAt = time;
    }

    /**
     * A pause without a resume before it, or earlier than it, adds nothing.
     */
    public final void onPause(long time) {
        tracker.checkState();
        // Example: a resume at 1000 and a pause at 4000 add 3000; a pause at 900 after that resume
        // adds nothing, and the total is never reset.
        if (resumedAt >= 0L && time >= resumedAt) {
            foregroundMs += time - resumedAt;
            tracker.owner.getLogger().verbose().log("Foreground time, ms", Long.valueOf(foregroundMs));
        }
        resumedAt = -1L;
    }
}
