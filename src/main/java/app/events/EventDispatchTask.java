package app.events;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzq;

public final class EventDispatchTask implements Runnable {

    public final EventSender sender;
    public final zzq eventInfo;
    public final boolean dropAppInfo;
    public final zzau appMetadata;
    public final String source;

    /**
     * The first boolean is ignored; only dropAppInfo2 controls whether metadata is sent.
     */
    public EventDispatchTask(EventSender eventSender, boolean dropAppInfo, zzq eventInfo, boolean dropAppInfo2, zzau appMetadata, String source) {
        this.sender = eventSender;
        this.eventInfo = eventInfo;
        this.dropAppInfo = dropAppInfo2;
        this.appMetadata = appMetadata;
        this.source = source;
    }

    @Override
    public final void run() {
        EventTarget target = EventSender.resolveTarget(this.sender);
        // With no resolved target the event is dropped with a warning and the queue is not
        // flushed.
        if (target == null) {
            this.sender.host.getLogger().getWarningLogger().log("Discarding data. Failed to send event to service");
            return;
        }

        Preconditions.checkNotNull(this.eventInfo);

        // When dropAppInfo is true the event is sent with null metadata.
        zzau appMetadata = this.dropAppInfo ? null : this.appMetadata;
        this.sender.sendEvent(target, appMetadata, this.eventInfo);

        // Flush follows every successful send so queued events go out after this one.
        EventSender.flushQueue(this.sender);
    }
}
