/*
 * Wraps the system info lookup as a Collector.Source built from a Context. It returns the same
 * DeviceHelper result as InstanceHolder.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class SystemInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final Context context;

    private SystemInfoSupplier(Context context) {
        this.context = context;
    }

    public static SystemInfoSupplier create(Context context) {
        return new SystemInfoSupplier(context);
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceHelper.getSystemInfo();
    }
}
