/*
 * Tracks activity pause and resume and feeds them to a session timer, an idle timer and an app
 * state checker, all built around this tracker. The static pause and resume helpers each check
 * state, create the main-looper handler if it is missing, log the event time and then pass that
 * time on to the timers. Pause always reaches the idle timer. Resume reaches the session timer
 * only when a configuration gate allows it, and after the timers it runs a state check when data
 * collection is on.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleTracker extends ActivityBase {

    /**
     * Starts out true, and resume reads it only when the resume-session flag is enabled.
     */
    public boolean enabled;
    public final AppStateChecker stateChecker;
    public final SessionTimer sessionTimer;
    public final IdleTimer idleTimer;
    public Handler handler;

    public ActivityLifecycleTracker(ServiceOwner serviceowner)
    {
        super(serviceowner);
        enabled = true;
        stateChecker = new AppStateChecker(this);
        sessionTimer = new SessionTimer(this);
        idleTimer = new IdleTimer(this);
    }

    public static void pause(ActivityLifecycleTracker activitylifecycletracker, long l)
    {
        activitylifecycletracker.checkState();
        activitylifecycletracker.ensureHandler();
        activitylifecycletracker.owner.getLogger().debugLog().log("Activity paused, time", Long.valueOf(l));
        // The idle timer is paused on every pause, but the session timer is paused only when the
        // config says to always track sessions.
        activitylifecycletracker.idleTimer.onPause(l);
        if (activitylifecycletracker.owner.getConfig().alwaysTrackSessions())
        {
            activitylifecycletracker.sessionTimer.onPause(l);
        }
    }

    public static void prepareHandler(ActivityLifecycleTracker activitylifecycletracker)
    {
        activitylifecycletracker.ensureHandler();
    }

    public static Handler getHandler(ActivityLifecycleTracker activitylifecycletracker)
    {
        return activitylifecycletracker.handler;
    }

    public static void resume(ActivityLifecycleTracker activitylifecycletracker, long l)
    {
        activitylifecycletracker.checkState();
        activitylifecycletracker.ensureHandler();
        activitylifecycletracker.owner.getLogger().debugLog().log("Activity resumed, time", Long.valueOf(l));
        // With the flag on, the `enabled` field decides; with it off, the stored session
        // preference decides. Example: flag on, alwaysTrackSessions false and enabled false means
        // the session timer is not resumed.
        if (activitylifecycletracker.owner.getConfig().isFlagEnabled(null, ListHolder.resumeSessionFlag))
        {
            if (activitylifecycletracker.owner.getConfig().alwaysTrackSessions() || activitylifecycletracker.enabled)
            {
                activitylifecycletracker.sessionTimer.onResume(l);
            }
        } else
        if (activitylifecycletracker.owner.getConfig().alwaysTrackSessions() || activitylifecycletracker.owner.getPreferences().sessionOption.get())
        {
            activitylifecycletracker.sessionTimer.onResume(l);
        }
        // The idle timer resumes whichever way the session gate went.
        activitylifecycletracker.idleTimer.onResume();
        AppStateChecker stateChecker = activitylifecycletracker.stateChecker;
        stateChecker.tracker.checkState();
        if (!stateChecker.tracker.owner.isDataCollectionEnabled())
        {
            return;
        }
        // The check uses the owner's clock reading rather than the passed time `l`, and it is
        // skipped entirely when data collection is disabled.
        stateChecker.check(stateChecker.tracker.owner.getClock().currentTimeMillis(), false);
    }

    public final void ensureHandler()
    {
        checkState();
        // The handler is created lazily on the main looper the first time it is needed, and later
        // calls reuse it.
        if (handler == null)
        {
            handler = new com.google.android.gms.internal.measurement.zzdh(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean isInitSkipped()
    {
        return false;
    }

    public final void setEnabled(boolean flag)
    {
        checkState();
        enabled = flag;
    }

    public final boolean isEnabled()
    {
        checkState();
        return enabled;
    }

}
