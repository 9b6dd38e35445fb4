/*
 * Adapts a Context to Collector.Source, so each get call reads SIM info through DeviceHelper.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class SimInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private Context context;

    private SimInfoSupplier(Context context) {
        this.context = context;
    }

    /**
     * The instance keeps its context for as long as the supplier lives.
     */
    public static SimInfoSupplier create(Context context) {
        return new SimInfoSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.collectSimInfo(this.context);
    }
}
