/*
 * Base for a one-shot delayed task on the main looper. schedule cancels any pending post, records
 * the start time and posts postTask after the delay; cancel clears the time and removes the post.
 * A nonzero scheduledTime means a run is pending. Subclasses implement onRun.
 */
package app.events;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdh;

public abstract class ServiceHelper {

    public final ServiceConnectionState runtime;
    public final Runnable postTask;
    public volatile long scheduledTime;
    /**
     * Static, so all instances share one handler, created on first use.
     */
    public static volatile Handler mainHandler;

    public ServiceHelper(ServiceConnectionState ServiceConnectionState) {
        Preconditions.checkNotNull(ServiceConnectionState);
        this.runtime = ServiceConnectionState;
        this.postTask = new ScheduledUploadTask(this, ServiceConnectionState);
    }

    public static void clearScheduledTime(ServiceHelper helper, long time) {
        helper.scheduledTime = 0L;
    }

    public final Handler getHandler() {
        Handler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a handler.
        synchronized (ServiceHelper.class) {
            if (mainHandler == null) {
                mainHandler = new zzdh(this.runtime.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }

    public final void cancel() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.postTask);
    }

    public final boolean isScheduled() {
        return this.scheduledTime != 0;
    }

    public abstract void onRun();

    public final void schedule(long j) {
        cancel();
        // A negative delay still cancels but posts nothing, so scheduledTime stays zero.
        if (j >= 0) {
            this.scheduledTime = this.runtime.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.postTask, j)) {
                this.runtime.getLogger().error().log("Failed to schedule delayed post. time", j);
            }
        }
    }
}
