/*
 * Exposes DeviceHelper.getSystemInfo as a Collector.Source that needs no arguments, through one
 * shared instance.
 */
package cn.zenbedex.android.collect.device;

final class InstanceHolder implements cn.zenbedex.android.collect.device.Collector.Source {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static InstanceHolder INSTANCE = new InstanceHolder();

    public static InstanceHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceHelper.getSystemInfo();
    }

    public InstanceHolder() {
    }
}
