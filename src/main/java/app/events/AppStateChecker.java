/*
 * Remembers the time of the last check and starts a new session, logged at verbose level, on the
 * first check, after the timeout, or when forced.
 */
package app.events;

/**
 * Starts a new session when the app comes back after the session timeout, or when asked to.
 */
public final class AppStateChecker {

    /** 30 minutes without a check ends a session. */
    private static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

    public final ActivityLifecycleTracker tracker;
    private long lastCheck;
    private long sessionStart;

    public AppStateChecker(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * now is wall-clock time; force starts a new session whatever the time since the last check.
     */
    public final void check(long now, boolean force) {
        tracker.checkState();
        // A lastCheck of 0 means no check has happened yet. The gap is measured from the previous
        // check, not from sessionStart: checks at 0:00 and 0:20 share one session, and a check at
        // 0:50 starts a new one.
        if (force || lastCheck == 0L || now - lastCheck >= SESSION_TIMEOUT_MS) {
            sessionStart = now;
            tracker.owner.getLogger().verbose().log("Session started, time", Long.valueOf(sessionStart));
        }
        lastCheck = now;
    }
}
