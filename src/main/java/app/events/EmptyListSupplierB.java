/*
 * Stateless singleton ListSupplier exposed as INSTANCE; get returns the value produced by the
 * static call pMp$P$.qPqq().
 */
package app.events;

import com.google.android.gms.internal.measurement.pMp$P$;

import java.util.List;

public final class EmptyListSupplierB implements ListSupplier {
    public static final EmptyListSupplierB INSTANCE = new EmptyListSupplierB();

    @Override
    public final Object get() {
        List list = ListHolder.EMPTY_LIST;
        return pMp$P$.qPqq();
    }
}
