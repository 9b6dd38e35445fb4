/*
 * Runs one upload session for UploadService in a fixed order. It prepares the session, records the
 * timestamp, then starts the session with the interval and the forced flag. It then calls
 * q.$ppMMP(). Last, it finishes the session with retrySession, but only when the host state
 * reports PENDING as enabled.
 */
package app.events;

import com.google.android.gms.internal.measurement.q;

public final class ServiceUploadTask implements Runnable {

    public final UploadService service;
    public final UploadSession session;
    public final long timestamp;
    public final long interval;
    public final boolean isForced;
    public final UploadSession retrySession;

    public ServiceUploadTask(UploadService service, UploadSession session, long timestamp, long interval, boolean isForced, UploadSession retrySession) {
        this.service = service;
        this.session = session;
        this.timestamp = timestamp;
        this.interval = interval;
        this.isForced = isForced;
        this.retrySession = retrySession;
    }

    @Override
    public final void run() {
        service.prepareSession(session);

        service.updateTimestamp(timestamp, false);

        UploadService.startSession(service, session, interval, true, isForced);

        q.$ppMMP();

        // isEnabled is asked about ListHolder.PENDING with a null first argument; when it returns
        // false, the session stays started but finishSession is never called.
        if (service.host.getState().isEnabled(null, ListHolder.PENDING)) {
            UploadService.finishSession(service, session, retrySession);
        }
    }
}
