package app.events;

import com.google.android.gms.common.internal.qPpP_2;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

public final class UserPropertyUpdateTask implements Runnable {

    public final zzq appData;
    public final boolean clearProperty;
    public final zzlk property;
    public final EventSender sender;

    public UserPropertyUpdateTask(EventSender EventSender, zzq appData, boolean clearProperty, zzlk property) {
        this.sender = EventSender;
        this.appData = appData;
        this.clearProperty = clearProperty;
        this.property = property;
    }

    @Override
    public final void run() {
        // Without a target the update is logged and dropped, so no send and no sent-notification
        // happen.
        EventTarget target = EventSender.getTarget(this.sender);
        if (target == null) {
            this.sender.host.getLogger().error().log("Discarding data. Failed to set user property");
            return;
        }
        qPpP_2.$Pq$(this.appData);
        EventSender eventSender = this.sender;
        zzq data = this.appData;
        zzlk value;
        // When clearing, null is sent in place of the property, which asks the target to remove
        // it.
        if (this.clearProperty) {
            value = null;
        } else {
            value = this.property;
        }
        eventSender.sendUserProperty(target, value, data);
        // Called only after a send, so it never runs on the discard path.
        EventSender.onDataSent(this.sender);
    }
}
