/*
 * Sends one event to the service target held by an EventSender. It looks up the target first. If
 * there is none, it logs a warning and drops the event. Otherwise it sends eventInfo, with or
 * without appMetadata, and then flushes the sender's queue.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzp;

public final class EventDispatchTask implements Runnable {

    public final EventSender sender;
    public final zzp eventInfo;
    public final boolean dropAppInfo;
    public final zzbh appMetadata;
    public final String source;

    public EventDispatchTask(EventSender eventSender, boolean dropAppInfo, zzp eventInfo, boolean dropAppInfo2, zzbh appMetadata, String source) {
        this.sender = eventSender;
        this.eventInfo = eventInfo;
        this.dropAppInfo = dropAppInfo2;
        this.appMetadata = appMetadata;
        this.source = source;
    }

    @Override
    public final void run() {
        EventTarget target = EventSender.getTarget(this.sender);
        if (target == null) {
            this.sender.host.getLogger().warn().log("Discarding data. Failed to send event to service");
            return;
        }

        // The null check on eventInfo only happens after a target is found, so a missing target
        // discards the event without failing.
        Preconditions.checkNotNull(this.eventInfo);

        // When dropAppInfo is true, sendEvent gets null in place of the metadata and receives only
        // eventInfo.
        zzbh appMetadata = this.dropAppInfo ? null : this.appMetadata;
        this.sender.sendEvent(target, appMetadata, this.eventInfo);

        EventSender.flushQueue(this.sender);
    }
}
