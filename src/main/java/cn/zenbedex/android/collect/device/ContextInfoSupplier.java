/*
 * Adapts a Context to the Collector.Source interface, so a collector can get context info through
 * a plain get call.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class ContextInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final Context context;

    private ContextInfoSupplier(Context context) {
        this.context = context;
    }

    public static ContextInfoSupplier create(Context context) {
        return new ContextInfoSupplier(context);
    }

    @Override
    public final Object get() {
        // The lookup runs on each call, so nothing is cached here.
        return DeviceHelper.getContextInfo(this.context);
    }
}
