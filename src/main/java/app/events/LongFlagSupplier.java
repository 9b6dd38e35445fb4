package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

/**
 * Shared singleton; get touches the flag list first so its static state is loaded before reading
 * the long value.
 */
public final class LongFlagSupplier implements ListSupplier {

    public static final LongFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reads the shared flag list; the value itself is unused.
        List list = ListHolder.flags;
        return q$pMq.$q$Pq();
    }

    static {
         INSTANCE = new LongFlagSupplier();
    }
}
