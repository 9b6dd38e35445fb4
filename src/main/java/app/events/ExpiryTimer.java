/*
 * A one-hour expiry check based on elapsedRealtime, where a timestamp of 0 means the timer was
 * never started.
 */
package app.events;

import com.google.android.gms.common.util.Clock;

public final class ExpiryTimer
{
    public final Clock clock;
    public long timestamp;

    public ExpiryTimer(Clock clock1)
    {
        timestamp = 0L;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(clock1);
        clock = clock1;
    }

    // The limit is fixed at one hour; the argument is not consulted.
    public final boolean isExpired(long l)
    {
        if (timestamp == 0L)
        {
            return true;
        }
        // Example: started at 1000 and checked at 3601000, the difference of 3600000 reaches the
        // limit, so the timer is expired.
        if (clock.elapsedRealtime() - timestamp >= 3600000L)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public final void reset()
    {
        timestamp = 0L;
    }

    public final void start()
    {
        timestamp = clock.elapsedRealtime();
    }
}
