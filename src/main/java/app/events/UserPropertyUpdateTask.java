/*
 * Runnable that sends or clears one user property through the sender's current target, then tells
 * the sender that data was sent. With no target it logs an error and drops the update.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

public final class UserPropertyUpdateTask implements Runnable {

    public final zzp appData;
    public final boolean clearProperty;
    public final zzok property;
    public final EventSender sender;

    public UserPropertyUpdateTask(EventSender EventSender, zzp appData, boolean clearProperty, zzok property) {
        this.sender = EventSender;
        this.appData = appData;
        this.clearProperty = clearProperty;
        this.property = property;
    }

    @Override
    public final void run() {
        EventTarget target = EventSender.getTarget(this.sender);
        if (target == null) {
            this.sender.host.getLogger().error().log("Discarding data. Failed to set user property");
            return;
        }
        // This check runs only after a target is found, so a null appData with no target is logged
        // and dropped, not thrown.
        Preconditions.checkNotNull(this.appData);
        EventSender eventSender = this.sender;
        zzp data = this.appData;
        zzok value;
        // Clearing sends a null property value instead of the stored one.
        if (this.clearProperty) {
            value = null;
        } else {
            value = this.property;
        }
        eventSender.sendUserProperty(target, value, data);
        EventSender.onDataSent(this.sender);
    }
}
