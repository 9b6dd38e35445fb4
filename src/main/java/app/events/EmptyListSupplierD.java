/*
 * Stateless singleton ListSupplier exposed as INSTANCE; get returns the value produced by the
 * static call q$pMq.qqqP().
 */
package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

public final class EmptyListSupplierD implements ListSupplier {

    public static final EmptyListSupplierD INSTANCE = new EmptyListSupplierD();

    @Override
    public final Object get() {
        List list = ListHolder.EMPTY_LIST;
        return q$pMq.qqqP();
    }
}
