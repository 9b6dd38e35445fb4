package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

/**
 * Supplies a measurement status value.
 */
public final class StatusSupplier implements ListSupplier {
    public static final StatusSupplier INSTANCE = new StatusSupplier();

    @Override // app.events.ListSupplier
    public final Object get() {
        // Reading the registry makes sure its class is initialized first.
        List list = ConfigRegistry.entries;
        return q$pMq.MPpM();
    }
}
