/*
 * Stateless singleton ListSupplier exposed as INSTANCE; get returns the value produced by the
 * static call pqPPM.Pp$MP().
 */
package app.events;

import com.google.android.gms.internal.measurement.pqPPM;

import java.util.List;

public final class EmptyListSupplierF implements ListSupplier {
    public static final EmptyListSupplierF INSTANCE = new EmptyListSupplierF();

    @Override
    public final Object get() {
        List list = ListHolder.EMPTY_LIST;
        return pqPPM.Pp$MP();
    }
}
