/*
 * A stateless singleton ListSupplier whose get returns the value of MqqppP.qPqq().
 */
package app.events;

import com.google.android.gms.internal.measurement.MqqppP;

import java.util.List;

public final class SupplierA
        implements ListSupplier {
    public static final SupplierA INSTANCE = new SupplierA();

    @Override
    public final Object get() {
        List list = ListHolder.entries;
        return MqqppP.qPqq();
    }
}
