/*
 * Stateless singleton ListSupplier exposed as INSTANCE; get returns the value produced by the
 * static call a0.qPqq().
 */
package app.events;

import com.google.android.gms.internal.measurement.a0;

import java.util.List;

public final class EmptyListSupplierA implements ListSupplier {
    public static final EmptyListSupplierA INSTANCE = new EmptyListSupplierA();

    @Override
    public final Object get() {
        List list = ListHolder.EMPTY_LIST;
        return a0.qPqq();
    }
}
