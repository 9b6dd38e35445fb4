/*
 * Lets a helper reach its component's context, clock, log and worker through one interface instead
 * of through the component's own class.
 */
package app.events;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What a scheduled helper needs from the component it runs for: context, clock, log, the worker it
 * posts to and a way to make sure that worker runs.
 */
public interface ServiceConnectionState {

    Context getContext();

    Clock getClock();

    Logging getLogger();

    ServiceCoordinator getExecutor();

    void connect();
}
