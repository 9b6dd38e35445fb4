package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

/**
 * Shared singleton; get touches the flag list first so its static state is loaded, then narrows
 * the value to int.
 */
public final class IntFlagSupplierTwo implements ListSupplier {

    public static final IntFlagSupplierTwo INSTANCE;

    @Override
    public final Object get() {
        // Reads the shared flag list; the value itself is unused.
        List list = ListHolder.flags;
        return (int) q$pMq.$ppMMP();
    }

    static {
         INSTANCE = new IntFlagSupplierTwo();
    }
}
