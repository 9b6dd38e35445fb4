package app.events;

import com.google.android.gms.internal.measurement.q$pMq;

import java.util.List;

public final class EmptyListSupplier implements ListSupplier {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object get() {
        // Reads ListHolder.EMPTY before delegating; the value itself is unused.
        List list = ListHolder.EMPTY;
        // The result comes from the library call; the local list does not affect it.
        return q$pMq.Pp$p();
    }
}
