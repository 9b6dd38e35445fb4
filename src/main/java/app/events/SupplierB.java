/*
 * A stateless singleton ListSupplier whose get returns the value of q$pMq.M$q$().
 */
package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

public final class SupplierB implements ListSupplier {
    public static final SupplierB INSTANCE = new SupplierB();

    @Override
    public final Object get() {
        List list = ListHolder.entries;
        return q$pMq.M$q$();
    }
}
