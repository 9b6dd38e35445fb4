/*
 * Carries a tracker and a timestamp so that ActivityLifecycleTracker.resume can run later on
 * whichever thread executes it, using the captured time.
 */
package app.events;

public final class ActivityResumeRunnable
    implements Runnable
{

    public final ActivityLifecycleTracker tracker;
    public final long time;

    public ActivityResumeRunnable (ActivityLifecycleTracker activitylifecycletracker, long l)
    {
        tracker = activitylifecycletracker;
        time = l;
    }

    @Override
    public final void run()
    {
        ActivityLifecycleTracker.resume(tracker, time);
    }
}
