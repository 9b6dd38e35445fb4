package app.events;

import com.google.android.gms.internal.measurement.MqqppP;

import java.util.List;

/**
 * Supplies a measurement setting value.
 */
public final class ConfigSupplier implements ListSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override // app.events.ListSupplier
    public final Object get() {
        // Reading the registry makes sure its class is initialized first.
        List list = ConfigRegistry.entries;
        return MqqppP.PqPqq();
    }
}
