package app.events;

import com.google.android.gms.internal.measurement.pqPPM;

import java.util.List;

/**
 * Supplies the integer form of a measurement setting.
 */
public final class ApiVersionSupplier implements ListSupplier {
    public static final ApiVersionSupplier INSTANCE = new ApiVersionSupplier();

    @Override // app.events.ListSupplier
    public final Object get() {
        // Reading the registry makes sure its class is initialized first.
        List list = ConfigRegistry.entries;
        // The value is narrowed from long to int, so bits above 32 are dropped.
        return Integer.valueOf((int) pqPPM.$ppMMP());
    }
}
