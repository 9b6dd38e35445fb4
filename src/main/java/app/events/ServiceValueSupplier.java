package app.events;

import com.google.android.gms.internal.measurement.x;

import java.util.List;

/**
 * Shared singleton; get reads the list holder before each call so its static state is loaded
 * first.
 */
public final class ServiceValueSupplier implements ListSupplier {

    public static final ServiceValueSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reads the shared flag list; the value itself is unused.
        List list = ListHolder.flags;
        return x.qqMq();
    }

    static {
         INSTANCE = new ServiceValueSupplier();
    }
}
