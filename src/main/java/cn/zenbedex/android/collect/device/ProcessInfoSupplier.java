/*
 * Adapts a Context to Collector.Source, so that process info from DeviceHelper is collected again
 * each time get is called.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class ProcessInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final Context context;

    private ProcessInfoSupplier(Context context) {
        this.context = context;
    }

    /**
     * The factory is the only entry point, because the constructor is private.
     */
    public static ProcessInfoSupplier create(Context context) {
        return new ProcessInfoSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.collectProcessInfo(this.context);
    }
}
