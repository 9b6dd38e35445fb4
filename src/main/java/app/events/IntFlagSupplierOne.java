package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

/**
 * Shared singleton; get touches the flag list first so its static state is loaded, then narrows
 * the value to int.
 */
public final class IntFlagSupplierOne implements ListSupplier {

    public static final IntFlagSupplierOne INSTANCE;

    @Override
    public final Object get() {
        // Reads the shared flag list; the value itself is unused.
        List list = ListHolder.flags;
        return (int) q$pMq.qPMPMp();
    }

    static {
         INSTANCE = new IntFlagSupplierOne();
    }
}
