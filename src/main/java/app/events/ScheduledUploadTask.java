/*
 * Runs a scheduled ServiceHelper job off the main thread. Each run first calls connect. On the
 * main thread it then reposts itself to the connection's executor. Otherwise it reads isScheduled,
 * clears the scheduled time to 0, and calls onRun only if the helper was scheduled.
 */
package app.events;

public final class ScheduledUploadTask implements Runnable {
    public final ServiceHelper helper;
    public final ServiceConnectionState connection;

    public ScheduledUploadTask(ServiceHelper helper2, ServiceConnectionState serviceConnectionState) {
        this.helper = helper2;
        this.connection = serviceConnectionState;
    }

    @Override
    public final void run() {
        this.connection.connect();
        if (util.ThreadChecks.isMainThread()) {
            this.connection.getExecutor().post(this);
            return;
        }

        boolean isActive = this.helper.isScheduled();
        ServiceHelper.clearScheduledTime(this.helper, 0L);
        if (isActive) {
            this.helper.onRun();
        }
    }
}
