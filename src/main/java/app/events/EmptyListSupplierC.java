/*
 * Stateless singleton ListSupplier exposed as INSTANCE; get returns the value produced by the
 * static call pMp$P$.qqMq().
 */
package app.events;

import com.google.android.gms.internal.measurement.pMp$P$;

import java.util.List;

public final class EmptyListSupplierC implements ListSupplier {
    public static final EmptyListSupplierC INSTANCE = new EmptyListSupplierC();

    @Override
    public final Object get() {
        List list = ListHolder.EMPTY_LIST;
        return pMp$P$.qqMq();
    }
}
