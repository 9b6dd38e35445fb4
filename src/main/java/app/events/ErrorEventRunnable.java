/*
 * Runnable that carries an app id, event name and parameters, and hands them to the host's
 * recordEvent with origin "auto" when run.
 */
package app.events;

import android.os.Bundle;

/**
 * Stores an error event for an app on the listener's host, as an automatically logged ("auto")
 * event stamped with the time it runs.
 */
public final class ErrorEventRunnable implements Runnable {

    public final ErrorEventListener listener;
    public final String appId;
    public final String name;
    public final Bundle params;

    public ErrorEventRunnable(ErrorEventListener listener, String appId, String name, Bundle params) {
        this.listener = listener;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        ServiceHost host = listener.host;
        // The timestamp comes from the host clock when the runnable runs, not when it was built.
        host.recordEvent(appId, name, "auto", params, host.getClock().currentTimeMillis());
    }
}
